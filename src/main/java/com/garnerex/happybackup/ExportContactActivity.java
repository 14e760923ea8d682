/*
 * Runs the backup screen. onCreate shows a progress dialog and starts CNeterGetAllContactThread on
 * m_listContact, and the thread's reports reach m_handler on the main thread. When Finish arrives,
 * the handler sorts the list, checks every contact and shows it in the expandable list. Each
 * backup button calls Backup with a file extension. Backup checks the storage, makes the output
 * folder, hands the list to CNeterIO as vCard 2.1 or XML, and then opens ShowMessageActivity.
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
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Backup screen: reads every contact, lists them all checked, and writes the checked ones to a
 * vCard 2.1 or XML file in the iVCard folder.
 */
public class ExportContactActivity extends ActionBarActivity {

    /**
     * The same list goes to the reading thread, then to the adapter, then to the writers. So the
     * checked flags the user leaves on its contacts decide what is written.
     */
    private List<CNeterContact> m_listContact = new ArrayList<CNeterContact>();
    private ProgressDialog m_progressDialog = null;
    private ExpandableListView m_expandableListView = null;

    // Reports of CNeterGetAllContactThread: Working carries arg1 of arg2.
    private Handler m_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Max is set before progress. A report such as 150 of 200 is then not clamped to the
            // dialog's earlier max.
            if (msg.what == CNeterCommon.Common_MSGExportWorking) {
                m_progressDialog.setMax(msg.arg2);
                m_progressDialog.setProgress(msg.arg1);
            } else if (msg.what == CNeterCommon.Common_MSGExportFinish) {
                m_progressDialog.dismiss();
                // Sorting and checking wait for Finish. Every contact starts checked, so
                // unchecking is the only way to leave one out.
                Collections.sort(m_listContact);
                for (CNeterContact contact : m_listContact) {
                    contact.setbChecked(true);
                }
                m_expandableListView.setAdapter(new CNeterExpandableAdapter(ExportContactActivity.this, m_listContact));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_contact);
        m_expandableListView = (ExpandableListView) findViewById(R.id.expandableListViewContacts);

        Button buttonBackupVCard = (Button) findViewById(R.id.buttonBackupVCard);
        buttonBackupVCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Backup("vcf");
            }
        });
        Button buttonBackupXML = (Button) findViewById(R.id.buttonBackupXML);
        buttonBackupXML.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Backup("xml");
            }
        });

        // The dialog exists before the thread starts, so the handler has one for every report.
        m_progressDialog = CNeterCommon.getInstance().ShowProgress(this, getString(R.string.MsgReading));
        new CNeterGetAllContactThread(this, m_handler, m_listContact).start();
    }

    private void Backup(String strFileExt) {
        CNeterCommon common = CNeterCommon.getInstance();
        if (!common.IsSDCardReadable()) {
            common.ShowMessage(this, getString(R.string.MsgSDCardNotMounted));
            return;
        }
        common.createSDDir(common.getOutputPath());
        // The full path is built before writing because the done screen shows it too.
        String strFileName = common.getOutputPath() + "/" + common.DateTimeToStr() + "." + strFileExt;

        CNeterIO io = new CNeterIO();
        int iResult;
        // Both writers get the whole list, checked and unchecked. BackupTest expects only the
        // checked contacts in the file.
        if (strFileExt.equals("vcf"))
            iResult = io.WriteNeterContactsToVCardFile(m_listContact, strFileName, CNeterCommon.iCommon_VCardVersion21);
        else
            iResult = io.WriteContactsToCustomXML(m_listContact, strFileName, this);

        // Only -1 counts as failure. Any other result leads to the done screen.
        if (iResult == -1) {
            common.ShowMessage(this, getString(R.string.MsgWriteFailed));
            return;
        }
        Intent intent = new Intent(this, ShowMessageActivity.class);
        intent.putExtra("message", getString(R.string.MsgBackupDone, strFileName));
        startActivity(intent);
    }

}
