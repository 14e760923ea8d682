/*
 * Builds the restore list for the file named by the "xmlfilename" extra. An .xml file is loaded at
 * once on the main thread. Any other file is parsed by CNeterThreadParseContactFromText behind a
 * progress dialog. Both paths end in ShowContacts, which sorts m_listContact, checks every contact
 * and shows it with checkboxes. Import starts CNeterWriteAllContactThread on the same list, and
 * m_handler turns its reports into progress and then into the done screen.
 */
package com.garnerex.happybackup;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Restore, second step: reads the contacts of the "xmlfilename" file (vCard or the app's XML),
 * lists them all checked, and writes the checked ones into the phone.
 */
public class ImportContactActivityChooseContact extends ActionBarActivity {

    /**
     * The parse thread or the XML loader fills this list; the adapter and the write thread then
     * read it. The checked flags of its contacts pick what is imported.
     */
    private List<CNeterContact> m_listContact = new ArrayList<CNeterContact>();
    private ProgressDialog m_progressDialog = null;
    private ListView m_listView = null;
    private CheckBox m_checkBoxSkipExisting = null;

    // Reports of the parse and import threads: Working carries arg1 of arg2; the import's Finish
    // carries the written count in arg1 and the skipped count in arg2.
    private Handler m_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Parse and import reports share one dialog update. Max goes before progress, so a
            // value above the old max is not clamped.
            if (msg.what == CNeterCommon.Common_MSGParseTextWorking
                    || msg.what == CNeterCommon.Common_MSGImportWorking) {
                m_progressDialog.setMax(msg.arg2);
                m_progressDialog.setProgress(msg.arg1);
            } else if (msg.what == CNeterCommon.Common_MSGParseTextFinish) {
                m_progressDialog.dismiss();
                ShowContacts();
            } else if (msg.what == CNeterCommon.Common_MSGImportFinish) {
                // arg1 is the written count and arg2 the skipped count, both placed into the done
                // message.
                m_progressDialog.dismiss();
                Intent intent = new Intent(ImportContactActivityChooseContact.this, ShowMessageActivity.class);
                intent.putExtra("message", getString(R.string.MsgImportDone, msg.arg1, msg.arg2));
                startActivity(intent);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_contact_choose_contact);
        m_listView = (ListView) findViewById(R.id.listViewContacts);
        m_checkBoxSkipExisting = (CheckBox) findViewById(R.id.checkBoxSkipExisting);

        Button buttonImport = (Button) findViewById(R.id.buttonImport);
        buttonImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_progressDialog = CNeterCommon.getInstance().ShowProgress(ImportContactActivityChooseContact.this,
                        getString(R.string.MsgWriting));
                // The skip choice is read when Import is tapped, not when the screen opens.
                new CNeterWriteAllContactThread(ImportContactActivityChooseContact.this, m_handler,
                        m_listContact, m_checkBoxSkipExisting.isChecked()).start();
            }
        });

        String strFileName = getIntent().getStringExtra("xmlfilename");
        // The extension test ignores case, so a .XML file also takes the XML path.
        if (strFileName.toLowerCase().endsWith(".xml")) {
            // a file of another device or version gets its message there and gives no contact
            List<CNeterContact> listContact = new CNeterIO().LoadContactsFromCustomXML(strFileName, this);
            // On null nothing is added, yet ShowContacts still runs. The screen then shows an
            // empty list, and Import writes nothing.
            if (listContact != null)
                m_listContact.addAll(listContact);
            ShowContacts();
        } else {
            m_progressDialog = CNeterCommon.getInstance().ShowProgress(this, getString(R.string.MsgReading));
            new CNeterThreadParseContactFromText(this, m_handler, m_listContact, strFileName).start();
        }
    }

    private void ShowContacts() {
        // Both loading paths end here, so every contact starts checked, whichever file it came
        // from.
        Collections.sort(m_listContact);
        for (CNeterContact contact : m_listContact) {
            contact.setbChecked(true);
        }
        m_listView.setAdapter(new CNeterCheckboxAdapter(this, R.layout.listitem, m_listContact));
    }

}
