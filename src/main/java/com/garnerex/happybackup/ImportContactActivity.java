package com.garnerex.happybackup;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Restore, first step: lists the backup files; a tap on one opens
 * ImportContactActivityChooseContact (CNeterStringArrayAdapter does that).
 */
public class ImportContactActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_contact);

        CNeterCommon common = CNeterCommon.getInstance();
        List<String> listFile = new ArrayList<String>();
        if (!common.IsSDCardReadable()) {
            common.ShowMessage(this, getString(R.string.MsgSDCardNotMounted));
        } else {
            // the lists read the iVCard folder, so it must exist
            common.createSDDir(common.getOutputPath());
            listFile.addAll(common.getVCFBackupFilesFromSD());
            listFile.addAll(common.getXMLBackupFilesFromSD());
            listFile.addAll(common.getVCFBackupFilesFromDefaultDownloadFolder());
        }

        ListView listView = (ListView) findViewById(R.id.listViewFiles);
        listView.setAdapter(new CNeterStringArrayAdapter<String>(this, R.layout.child, listFile));
    }

}
