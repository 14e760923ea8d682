/*
 * Deletes every contact on a worker thread and reports progress to a Handler. It queries all
 * contacts, and for each row first sends a Working message whose arg1 is the index counted from 1
 * and arg2 the total, then deletes the contact through its lookup-key URI. A row that fails to
 * delete is skipped, so the Finish message, sent after the cursor closes, arrives even if some
 * contacts remain.
 */
package com.garnerex.happybackup;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;

public class CNeterDeleteAllContactsThread extends Thread{
    private Context m_context = null;
    private Handler m_handler = null;
    public CNeterDeleteAllContactsThread(Context context, Handler handler){
        m_context = context;
        m_handler = handler;
    }
    @Override
    public void run() {
        ContentResolver cr = m_context.getContentResolver();
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        String lookupKey = null;
        // The total is taken once before the loop, so arg2 is the same in every message.
        int iCount = cur.getCount();
        int iCurrent = 0;
        while (cur.moveToNext())
        {
            iCurrent++;
            // A new Message each time, since a sent Message belongs to the queue until it is
            // handled and must not be reused.
            Message msg = new Message();
            msg.what = CNeterCommon.Common_MSGDeleteAllContactsWorking;
            msg.arg1 = iCurrent;
            msg.arg2 = iCount;
            m_handler.sendMessage(msg);
            try {
                lookupKey = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
                // A lookup URI names the whole aggregate contact, so the delete removes its raw
                // contacts too.
                Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupKey);
                cr.delete(uri, null, null);
            }
            catch (Exception e){
                continue;
            }
        }
        cur.close();
        Message msg = new Message();
        msg.what = CNeterCommon.Common_MSGDeleteAllContactsFinish;
        m_handler.sendMessage(msg);
        super.run();
    }
}
