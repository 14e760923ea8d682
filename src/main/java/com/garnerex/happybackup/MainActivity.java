/*
 * Runs the home screen: Backup and Restore open their own screens. Delete all contacts first asks
 * for confirmation; on OK, DeleteAllContacts shows a progress dialog and starts
 * CNeterDeleteAllContactsThread. The thread's reports reach m_handler on the main thread. The
 * handler moves the dialog and, on Finish, opens ShowMessageActivity with the number deleted.
 */
package com.garnerex.happybackup;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;

/**
 * Home screen: Backup, Restore, and Delete all contacts after a confirmation.
 */
public class MainActivity extends ActionBarActivity {

    private ProgressDialog m_progressDialog = null;

    // Reports of CNeterDeleteAllContactsThread: Working carries arg1 of arg2.
    private Handler m_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Max is set before progress, so a report above the dialog's earlier max is not
            // clamped.
            if (msg.what == CNeterCommon.Common_MSGDeleteAllContactsWorking) {
                m_progressDialog.setMax(msg.arg2);
                m_progressDialog.setProgress(msg.arg1);
            } else if (msg.what == CNeterCommon.Common_MSGDeleteAllContactsFinish) {
                // The deleted count is the dialog's progress, which is the last Working report's
                // arg1, not a value from Finish. If no Working report came, it stays 0.
                int iDeleted = m_progressDialog.getProgress();
                m_progressDialog.dismiss();
                Intent intent = new Intent(MainActivity.this, ShowMessageActivity.class);
                intent.putExtra("message", getString(R.string.MsgDeleteAllDone, iDeleted));
                startActivity(intent);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Button buttonBackup = (Button) findViewById(R.id.buttonBackup);
        buttonBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ExportContactActivity.class));
            }
        });

        Button buttonRestore = (Button) findViewById(R.id.buttonRestore);
        buttonRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ImportContactActivity.class));
            }
        });

        Button buttonDeleteAll = (Button) findViewById(R.id.buttonDeleteAll);
        buttonDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle(R.string.app_name);
                builder.setMessage(R.string.MsgConfirmDeleteAll);
                // Only OK starts the deletion. Cancel has no listener, so it just closes the
                // dialog.
                builder.setPositiveButton(R.string.buttonOK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DeleteAllContacts();
                    }
                });
                builder.setNegativeButton(R.string.buttonCancel, null);
                builder.create().show();
            }
        });
    }

    private void DeleteAllContacts() {
        // The dialog is made before the thread starts, so the handler finds it for every report.
        m_progressDialog = CNeterCommon.getInstance().ShowProgress(this, getString(R.string.MsgDeleting));
        new CNeterDeleteAllContactsThread(this, m_handler).start();
    }

}
