/*
 * Imports a list of backed-up contacts into the Android contacts provider on a background thread
 * and reports progress through a Handler. The thread's run calls WriteAllContactToAndroid, which
 * walks the list, sends one working message before each checked contact and passes that contact to
 * ImportContact. ImportContact can first ask IsExsitContact whether a stored contact with the same
 * display name already owns one of the contact's phone numbers. Otherwise it creates a raw contact
 * and writes one Data row per field kind and list entry. After the loop, a single finish message
 * carries the counts of written and skipped contacts.
 */
package com.garnerex.happybackup;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Identity;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Relation;
import android.provider.ContactsContract.CommonDataKinds.SipAddress;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.ContactsContract.RawContacts;

import java.util.List;

public class CNeterWriteAllContactThread extends Thread{
	/**
	 * Receives the working and finish messages; a Handler delivers them on its own looper's
	 * thread, so the receiver can update the screen there while the inserts run on this thread.
	 */
	private Handler m_handler;
	/**
	 * Source contacts; only entries whose checked flag is set are imported, and unchecked entries
	 * are passed over without sending any message.
	 */
	private List<CNeterContact> m_listContact;
	/**
	 * Supplies the ContentResolver used for every insert and lookup.
	 */
	private Context m_context;
	/**
	 * When true, each contact is first compared with stored contacts and skipped if IsExsitContact
	 * finds a match.
	 */
	private boolean m_bIsCheckRepeat;
	
	public CNeterWriteAllContactThread(Context _context, 
			Handler _handler,
			List<CNeterContact> _listContact,
			boolean _bIsCheckRepeat
			){
		m_handler = _handler;
		m_listContact = _listContact;
		m_context = _context;
		m_bIsCheckRepeat = _bIsCheckRepeat;
	}
	
	/**
	 * Runs the whole import on this thread, so callers start it with start(); calling run directly
	 * would do all provider inserts on the caller's thread.
	 */
	@Override public void run() {
		 WriteAllContactToAndroid();
		 super.run();
	}
	
	public void WriteAllContactToAndroid(){
		// The total counts every list entry, checked or not, and goes out as arg2 of each working
		// message, while iCurrent counts only checked entries. Example: five contacts with three
		// checked report progress 1/5, 2/5 and 3/5, and never reach 5/5.
		int iCountTotal = m_listContact.size();
		int iCountSuc = 0;
		int iCountSkip = 0;
		int iCurrent = 0;
		for(int i=0; i < iCountTotal; i++){
			CNeterContact contactInfo = m_listContact.get(i);
			if(contactInfo.isbChecked()){
				iCurrent += 1;

				// Progress is sent before the import, so arg1 names the contact about to be
				// written, counting from 1.
				Message msg = new Message();
				msg.what = CNeterCommon.getInstance().Common_MSGImportWorking;
				msg.arg1 = iCurrent;
				msg.arg2 = iCountTotal;
				m_handler.sendMessage(msg);

				int iResult = ImportContact(contactInfo, m_bIsCheckRepeat);

				// Any non-zero result counts as skipped; since only checked contacts reach
				// ImportContact here, the result is 0 when the contact was written and 1 when it
				// was a duplicate.
				if(iResult == 0){
					iCountSuc += 1;
				}else{
					iCountSkip += 1;
				}
			}
		}
		
		// Sent exactly once after the loop, even when the list is empty, with arg1 the written
		// count and arg2 the skipped count; their sum equals the number of checked contacts.
		Message msg = new Message();
		msg.what = CNeterCommon.getInstance().Common_MSGImportFinish;
		msg.arg1 = iCountSuc;
		msg.arg2 = iCountSkip;
		m_handler.sendMessage(msg);
	}
	
	/**
	 * Returns -1 for an unchecked contact, 1 when duplicate checking is on and a match exists, and
	 * 0 after writing. Each insert is a separate provider call, so if one throws, the raw contact
	 * and the rows already inserted remain in the provider.
	 */
	public int ImportContact(CNeterContact contactInfo, boolean bIsCheckRepeat){
		boolean bChecked = contactInfo.isbChecked();
		if(bChecked == false){
			return -1;
		}

		List<CNeterContactEmail> listEmail = contactInfo.getListEmail();
		List<CNeterContactEvent> listEvent = contactInfo.getListEvent();
		contactInfo.getGroupMembership();
		CNeterContactIdentity identity = contactInfo.getIdentity();
		List<CNeterContactIm> listIm = contactInfo.getListIm();
		List<CNeterContactNickname> listNickname = contactInfo.getListNickname();
		CNeterContactNote note = contactInfo.getNote();
		List<CNeterContactOrganization> listOrganization = contactInfo.getListOrganization();
		List<CNeterContactPhoneNumber> listPhone = contactInfo.getListPhone();
		List<CNeterContactRelation> listRelation = contactInfo.getListRelation();
		List<CNeterContactSipAddress> listSipAddress = contactInfo.getListSipAddress();
		CNeterContactStructuredName structuredName = contactInfo.getStructuredName();
		List<CNeterContactStructuredPostal> listStructuredPostal = contactInfo.getListStructuredPostal();
		List<CNeterContactWebsite> listWebsite = contactInfo.getListWebsite();
		
		ContentResolver contentResolver = m_context.getContentResolver();

		// The duplicate check runs before any insert, so a skipped contact leaves no raw contact
		// behind.
		if(bIsCheckRepeat){
			//check repeat
			boolean bIsExsit =  IsExsitContact(m_context, contactInfo);
			if(bIsExsit){
				return 1;
			}
		}
		
		// Starts empty, so the raw contact row is inserted with no account columns set; the same
		// instance is then reused for every data row below.
		ContentValues values = new ContentValues();
		// Add Raw Contact
		Uri rawContactUri = contentResolver.insert(RawContacts.CONTENT_URI, values);
		// The id parsed from the returned Uri ties every following Data row to this raw contact
		// through RAW_CONTACT_ID.
		long rawContactId = ContentUris.parseId(rawContactUri); 
		
		// write all
		if(listEmail != null){
			// Each list entry becomes its own Data row with the Email MIME type; a null list
			// writes nothing for this kind.
			for(CNeterContactEmail neterContactEmail : listEmail) {  
				   String ADDRESS = neterContactEmail.ADDRESS;
				   int TYPE = neterContactEmail.TYPE;
				   String LABEL = neterContactEmail.LABEL;
				   
			       // The clear is needed because values is shared: without it, columns left from
			       // the raw contact or an earlier row would be written into this row as well.
			       values.clear();
			       values.put(Data.RAW_CONTACT_ID, rawContactId);
			       values.put(Data.MIMETYPE, Email.CONTENT_ITEM_TYPE);
			       values.put(Email.ADDRESS, ADDRESS);
			       values.put(Email.TYPE, TYPE);
			       values.put(Email.LABEL, LABEL);
			       contentResolver.insert(ContactsContract.Data.CONTENT_URI, values); 
			 } 
		}
		if(listEvent != null){
			for(CNeterContactEvent neterContactEvent : listEvent) {  
				   String START_DATE = neterContactEvent.START_DATE;
				   int TYPE = neterContactEvent.TYPE;
				   String LABEL = neterContactEvent.LABEL;
				   
			       values.clear();
			       values.put(Data.RAW_CONTACT_ID, rawContactId);
			       values.put(Data.MIMETYPE, Event.CONTENT_ITEM_TYPE);
			       values.put(Event.START_DATE, START_DATE);
			       values.put(Event.TYPE, TYPE);
			       values.put(Event.LABEL, LABEL);
			       contentResolver.insert(ContactsContract.Data.CONTENT_URI, values); 
			 } 
		}
		// Identity, note and structured name are single objects rather than lists, so each of them
		// writes at most one row.
		if(identity != null){
			String CONTENT_ITEM_TYPE = identity.CONTENT_ITEM_TYPE;
			String IDENTITY = identity.IDENTITY;
			String NAMESPACE = identity.NAMESPACE;
			
			values.clear();
		    values.put(Data.RAW_CONTACT_ID, rawContactId);
		    values.put(Data.MIMETYPE, Identity.CONTENT_ITEM_TYPE);
		    values.put(Identity.IDENTITY, IDENTITY);
		    values.put(Identity.NAMESPACE, NAMESPACE);
		    contentResolver.insert(ContactsContract.Data.CONTENT_URI, values); 
		}
		if(listIm != null){
			for(CNeterContactIm neterContactIm : listIm) {  
				   String DATA = neterContactIm.DATA;
				   int TYPE = neterContactIm.TYPE;
				   String LABEL = neterContactIm.LABEL;
				   String PROTOCOL = neterContactIm.PROTOCOL;
				   String CUSTOM_PROTOCOL = neterContactIm.CUSTOM_PROTOCOL;
				   
			       values.clear();
			       values.put(Data.RAW_CONTACT_ID, rawContactId);
			       values.put(Data.MIMETYPE, Im.CONTENT_ITEM_TYPE);
			       values.put(Im.DATA, DATA);
			       values.put(Im.TYPE, TYPE);
			       values.put(Im.LABEL, LABEL);
			       values.put(Im.PROTOCOL, PROTOCOL);
			       values.put(Im.CUSTOM_PROTOCOL, CUSTOM_PROTOCOL);
			       contentResolver.insert(ContactsContract.Data.CONTENT_URI, values); 
			 } 
		}
		if(listNickname != null){
			for(CNeterContactNickname neterContactNickname : listNickname) {  
				   String NAME = neterContactNickname.NAME;
				   int TYPE = neterContactNickname.TYPE;
				   String LABEL = neterContactNickname.LABEL;
				   
			       values.clear();
			       values.put(Data.RAW_CONTACT_ID, rawContactId);
			       values.put(Data.MIMETYPE, Nickname.CONTENT_ITEM_TYPE);
			       values.put(Nickname.NAME, NAME);
			       values.put(Nickname.TYPE, TYPE);
			       values.put(Nickname.LABEL, LABEL);
			       contentResolver.insert(ContactsContract.Data.CONTENT_URI, values); 
			 } 
		}
		if(note != null){
			String Note = note.Note;
			
			values.clear();
		    values.put(Data.RAW_CONTACT_ID, rawContactId);
		    values.put(Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE);
		    values.put(ContactsContract.CommonDataKinds.Note.NOTE, Note);
		    
		    contentResolver.insert(ContactsContract.Data.CONTENT_URI, values); 
		}
		// Organization copies ten columns per entry; the type is an int, while every other column,
		// phonetic name style included, is passed as a string.
		if(listOrganization != null){
			for(CNeterContactOrganization neterContactOrganization : listOrganization) {  
				   String COMPANY = neterContactOrganization.COMPANY;
				   int TYPE = neterContactOrganization.TYPE;
				   String LABEL = neterContactOrganization.LABEL;
				   String TITLE = neterContactOrganization.TITLE;
				   String DEPARTMENT = neterContactOrganization.DEPARTMENT;
				   String JOB_DESCRIPTION = neterContactOrganization.JOB_DESCRIPTION;
				   String SYMBOL = neterContactOrganization.SYMBOL;
				   String PHONETIC_NAME = neterContactOrganization.PHONETIC_NAME;
				   String OFFICE_LOCATION = neterContactOrganization.OFFICE_LOCATION;
				   String PHONETIC_NAME_STYLE = neterContactOrganization.PHONETIC_NAME_STYLE;
				   
			       values.clear();
			       values.put(Data.RAW_CONTACT_ID, rawContactId);
			       values.put(Data.MIMETYPE, Organization.CONTENT_ITEM_TYPE);
			       values.put(Organization.COMPANY, COMPANY);
			       values.put(Organization.TYPE, TYPE);
			       values.put(Organization.LABEL, LABEL);
			       values.put(Organization.TITLE, TITLE);
			       values.put(Organization.DEPARTMENT, DEPARTMENT);
			       values.put(Organization.JOB_DESCRIPTION, JOB_DESCRIPTION);
			       values.put(Organization.SYMBOL, SYMBOL);
			       values.put(Organization.PHONETIC_NAME, PHONETIC_NAME);
			       values.put(Organization.OFFICE_LOCATION, OFFICE_LOCATION);
			       values.put(Organization.PHONETIC_NAME_STYLE, PHONETIC_NAME_STYLE);
			       contentResolver.insert(ContactsContract.Data.CONTENT_URI, values); 
			 } 
		}
		if(listPhone != null){
			for(CNeterContactPhoneNumber neterContactPhoneNumber : listPhone) {  
				   String NUMBER = neterContactPhoneNumber.NUMBER;
				   int TYPE = neterContactPhoneNumber.TYPE;
				   String LABEL = neterContactPhoneNumber.LABEL;
				   
			       values.clear();
			       values.put(Data.RAW_CONTACT_ID, rawContactId);
			       values.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
			       values.put(Phone.NUMBER, NUMBER);
			       values.put(Phone.TYPE, TYPE);
			       values.put(Phone.LABEL, LABEL);
			       contentResolver.insert(ContactsContract.Data.CONTENT_URI, values); 
			 } 
		}
		if(listRelation != null){
			for(CNeterContactRelation neterContactRelation : listRelation) {  
				   String NAME = neterContactRelation.NAME;
				   int TYPE = neterContactRelation.TYPE;
				   String LABEL = neterContactRelation.LABEL;
				   
			       values.clear();
			       values.put(Data.RAW_CONTACT_ID, rawContactId);
			       values.put(Data.MIMETYPE, Relation.CONTENT_ITEM_TYPE);
			       values.put(Relation.NAME, NAME);
			       values.put(Relation.TYPE, TYPE);
			       values.put(Relation.LABEL, LABEL);
			       contentResolver.insert(ContactsContract.Data.CONTENT_URI, values); 
			 } 
		}
		if(listSipAddress != null){
			for(CNeterContactSipAddress neterContactSipAddress : listSipAddress) {  
				   String SIP_ADDRESS = neterContactSipAddress.SIP_ADDRESS;
				   int TYPE = neterContactSipAddress.TYPE;
				   String LABEL = neterContactSipAddress.LABEL;
				   
				   // Only SIP entries swap a null address or label for an empty string; the other
				   // kinds hand nulls to ContentValues unchanged.
				   if(SIP_ADDRESS == null){
					   SIP_ADDRESS = "";
				   }
				   if(LABEL == null){
					   LABEL = "";
				   }
				   
			       values.clear();
			       values.put(Data.RAW_CONTACT_ID, rawContactId);
			       values.put(Data.MIMETYPE, SipAddress.CONTENT_ITEM_TYPE);
			       values.put(SipAddress.SIP_ADDRESS, SIP_ADDRESS);
			       values.put(SipAddress.TYPE, TYPE);
			       values.put(SipAddress.LABEL, LABEL);
			       contentResolver.insert(ContactsContract.Data.CONTENT_URI, values); 
			 } 
		}
		// DISPLAY_NAME is stored as given next to the split name parts, and it is the same value
		// IsExsitContact compares when duplicate checking is on.
		if(structuredName != null){
			String DISPLAY_NAME = structuredName.DISPLAY_NAME;
			String GIVEN_NAME = structuredName.GIVEN_NAME;
			String FAMILY_NAME = structuredName.FAMILY_NAME;
			String PREFIX = structuredName.PREFIX;
			String MIDDLE_NAME = structuredName.MIDDLE_NAME;
			String SUFFIX = structuredName.SUFFIX;
			String PHONETIC_GIVEN_NAME = structuredName.PHONETIC_GIVEN_NAME;
			String PHONETIC_MIDDLE_NAME = structuredName.PHONETIC_MIDDLE_NAME;
			String PHONETIC_FAMILY_NAME = structuredName.PHONETIC_FAMILY_NAME;
			
			values.clear();
		    values.put(Data.RAW_CONTACT_ID, rawContactId);
		    values.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
		    values.put(StructuredName.DISPLAY_NAME, DISPLAY_NAME);
		    values.put(StructuredName.GIVEN_NAME, GIVEN_NAME);
		    values.put(StructuredName.FAMILY_NAME, FAMILY_NAME);
		    values.put(StructuredName.PREFIX, PREFIX);
		    values.put(StructuredName.MIDDLE_NAME, MIDDLE_NAME);
		    values.put(StructuredName.SUFFIX, SUFFIX);
		    values.put(StructuredName.PHONETIC_GIVEN_NAME, PHONETIC_GIVEN_NAME);
		    values.put(StructuredName.PHONETIC_MIDDLE_NAME, PHONETIC_MIDDLE_NAME);
		    values.put(StructuredName.PHONETIC_FAMILY_NAME, PHONETIC_FAMILY_NAME);
		    contentResolver.insert(ContactsContract.Data.CONTENT_URI, values); 
		}
		// Each postal entry writes the formatted address together with its separate parts, so both
		// forms come from the backup rather than one being built from the other.
		if(listStructuredPostal != null){
			for(CNeterContactStructuredPostal neterContactStructuredPostal : listStructuredPostal) {  
				   String FORMATTED_ADDRESS = neterContactStructuredPostal.FORMATTED_ADDRESS;
				   int TYPE = neterContactStructuredPostal.TYPE;
				   String LABEL = neterContactStructuredPostal.LABEL;
				   String STREET = neterContactStructuredPostal.STREET;
				   String POBOX = neterContactStructuredPostal.POBOX;
				   String NEIGHBORHOOD = neterContactStructuredPostal.NEIGHBORHOOD;
				   String CITY = neterContactStructuredPostal.CITY;
				   String REGION = neterContactStructuredPostal.REGION;
				   String POSTCODE = neterContactStructuredPostal.POSTCODE;
				   String COUNTRY = neterContactStructuredPostal.COUNTRY;
				   
			       values.clear();
			       values.put(Data.RAW_CONTACT_ID, rawContactId);
			       values.put(Data.MIMETYPE, StructuredPostal.CONTENT_ITEM_TYPE);
			       values.put(StructuredPostal.FORMATTED_ADDRESS, FORMATTED_ADDRESS);
			       values.put(StructuredPostal.TYPE, TYPE);
			       values.put(StructuredPostal.LABEL, LABEL);
			       values.put(StructuredPostal.STREET, STREET);
			       values.put(StructuredPostal.POBOX, POBOX);
			       values.put(StructuredPostal.NEIGHBORHOOD, NEIGHBORHOOD);
			       values.put(StructuredPostal.CITY, CITY);
			       values.put(StructuredPostal.REGION, REGION);
			       values.put(StructuredPostal.POSTCODE, POSTCODE);
			       values.put(StructuredPostal.COUNTRY, COUNTRY);
			       contentResolver.insert(ContactsContract.Data.CONTENT_URI, values); 
			 } 
		}
		if(listWebsite != null){
			for(CNeterContactWebsite neterContactWebsite : listWebsite) {  
				   String URL = neterContactWebsite.URL;
				   int TYPE = neterContactWebsite.TYPE;
				   String LABEL = neterContactWebsite.LABEL;
				   
			       values.clear();
			       values.put(Data.RAW_CONTACT_ID, rawContactId);
			       values.put(Data.MIMETYPE, Website.CONTENT_ITEM_TYPE);
			       values.put(Website.URL, URL);
			       values.put(Website.TYPE, TYPE);
			       values.put(Website.LABEL, LABEL);
			       contentResolver.insert(ContactsContract.Data.CONTENT_URI, values); 
			 } 
		}
		// Reached once all rows are inserted; a contact with no field data at all still gets a raw
		// contact and returns 0.
		return 0;
	}
	
	/**
	 * check phone Repeat
	 */
	public boolean IsExsitContact(Context context, CNeterContact neterContactInfo){
		// A contact counts as existing only when one of its phone numbers, looked up through
		// PhoneLookup, resolves to a stored contact whose display name equals this contact's
		// display name exactly, compared case-sensitively with String.equals.
		boolean bIsExsit = false;
		
		ContentResolver contentResolver = context.getContentResolver();
		
		String strDISPLAY_NAME;
		
		String strColumnName_PhoneLookupDISPLAY_NAME;
		int iColumnIndex_PhoneLookupDISPLAY_NAME;
		
		String strDISPLAY_NAME2;
		
		CNeterContactStructuredName structuredName = neterContactInfo.getStructuredName();
		// With no structured name there is nothing to compare, so the contact is treated as new
		// and imported even if its numbers are already stored.
		if (structuredName == null)
		{
			return false;
		}
		strDISPLAY_NAME = structuredName.DISPLAY_NAME;
		String strGIVEN_NAME = structuredName.GIVEN_NAME;
		String strFAMILY_NAME = structuredName.FAMILY_NAME;
		String strMIDDLE_NAME = structuredName.MIDDLE_NAME;
		
		// A null display name becomes empty, so it matches only stored contacts whose looked-up
		// name is also null or empty.
		if(strDISPLAY_NAME == null){
			strDISPLAY_NAME = "";
		}
		
		List<CNeterContactPhoneNumber> listPhone = neterContactInfo.getListPhone();
		// A null or empty phone list leaves bIsExsit false, so such a contact is always imported.
		if(listPhone != null){
			for(CNeterContactPhoneNumber neterContactPhoneNumber : listPhone) {  
				   String strNUMBER = neterContactPhoneNumber.NUMBER;
				   int iTYPE = neterContactPhoneNumber.TYPE;
				   String strLABEL = neterContactPhoneNumber.LABEL;

					if(strNUMBER == null){
						strNUMBER = "";
					}
					
					Cursor cur;
					// The number is URI-encoded and appended to the filter URI; the provider
					// matches it against stored numbers, and only the first returned row is
					// examined.
					Uri lookupUri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(strNUMBER));
					String[] mPhoneNumberProjection = { PhoneLookup._ID, PhoneLookup.NUMBER, PhoneLookup.DISPLAY_NAME };
				    cur = contentResolver.query(lookupUri,mPhoneNumberProjection, null, null, null);
				    try {
					    if (cur.moveToFirst()){
					    	strColumnName_PhoneLookupDISPLAY_NAME = PhoneLookup.DISPLAY_NAME;
					    	iColumnIndex_PhoneLookupDISPLAY_NAME = cur.getColumnIndex(strColumnName_PhoneLookupDISPLAY_NAME);
					    	strDISPLAY_NAME2 = cur.getString(iColumnIndex_PhoneLookupDISPLAY_NAME);
					    	
					    	// A stored contact without a display name is compared as the empty
					    	// string.
					    	if(strDISPLAY_NAME2 == null){
					    		strDISPLAY_NAME2 = "";
					    	}
					    	
					    	// Example: backup name Ann with numbers 111 and 222. If 111 belongs to
					    	// a stored contact named Ann B, the result stays false for that
					    	// number. If 222 belongs to Ann, the result becomes true and the loop
					    	// stops.
					    	if(strDISPLAY_NAME.equals(strDISPLAY_NAME2)){
					    		bIsExsit = true;
					    	}else{
					    		bIsExsit = false;
					    	}
					    }else{
					    	bIsExsit = false;
					    }
				    } finally {
					    // The cursor is closed whether reading it succeeds or throws, so no cursor
					    // stays open across loop passes.
					    if(cur!=null)  
		                	cur.close();  
				    }
				    // one number of a stored contact with the same name is enough
				    if(bIsExsit) break;
			}
		}
		return bIsExsit;
	}
	
}
