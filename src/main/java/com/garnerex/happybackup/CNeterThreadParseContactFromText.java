/*
 * Loads contacts from a vCard file off the UI thread. run() passes the filename to CNeterIO's
 * thread loader together with the caller's contact list and handler, so the caller and this thread
 * share that list while the load runs.
 */
package com.garnerex.happybackup;

import android.content.Context;
import android.os.Handler;

import java.util.List;

public class CNeterThreadParseContactFromText extends Thread {

	private Handler m_handler;
	private Context m_context = null;
	private List<CNeterContact> m_listContact = null;
	private String m_strFilename = null;

	public CNeterThreadParseContactFromText(Context context,
			Handler handler,
			List<CNeterContact> listContact, String strFilename) {
		m_handler = handler;
		m_listContact = listContact;
		m_context = context;
		m_strFilename = strFilename;
	}

	@Override
	public void run() {

		CNeterIO io = new CNeterIO();
		io.LoadNeterContactsFromVCardFile_Thread(m_listContact, m_strFilename,
				m_handler);

		// The thread was built without a Runnable, so this call does nothing further.
		super.run();
	}

}
