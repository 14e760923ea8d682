/*
 * Copies every contact from the device's contacts provider into a caller-supplied list, on a
 * background thread, and reports progress to a Handler. The thread walks the contacts table one
 * row at a time. For each row it runs one query per data kind, keyed by the contact's ID: email,
 * event, group membership, IM, nickname, note, organization, relation, SIP address, structured
 * name, postal address and website, plus phone numbers when the row says the contact has any. It
 * fills a CNeterContact from those queries and appends it to the shared list. After each contact
 * it sends a working message carrying the count done so far and the total. When the walk ends it
 * sends one finish message.
 */
package com.garnerex.happybackup;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Relation;
import android.provider.ContactsContract.CommonDataKinds.SipAddress;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;

import java.util.ArrayList;
import java.util.List;

/**
 * A Thread whose run() does the export, so the provider queries stay off the thread that owns the
 * Handler. It must be started once with start(), like any Thread.
 */
public class CNeterGetAllContactThread extends Thread
{
    /**
     * Used only to get the ContentResolver at the start of getAllContact. It must be a context
     * that may read contacts.
     */
    private Context m_context;
    /**
     * Receives every progress and completion message. Handler.sendMessage queues each one onto the
     * handler's own looper thread, so the receiver handles them in order, one after another.
     */
    private Handler m_handler;
    /**
     * Owned by the caller and only appended to here; it is never cleared. Entries already in it
     * stay ahead of the exported contacts, and each run adds one CNeterContact per contact row.
     */
    private List<CNeterContact> m_listContact;

    /**
     * Only stores the three references. No query happens until the thread runs.
     */
    public CNeterGetAllContactThread(Context context,
                                     Handler handler,
                                     List<CNeterContact> listContact)
    {
        m_handler = handler;
        m_listContact = listContact;
        m_context = context;
    }

    /**
     * The finish message is sent only after getAllContact returns, so the handler always sees
     * every working message before the finish message. This class passes no Runnable to Thread, so
     * the trailing super.run() has nothing to execute.
     */
    public void run()
    {
        getAllContact();
        // A fresh Message is built rather than taken from the pool. Only its what field is set,
        // and arg1 and arg2 stay 0 for the finish signal.
        Message msg = new Message();
        msg.what = CNeterCommon.getInstance().Common_MSGExportFinish;
        m_handler.sendMessage(msg);
        super.run();
    }

    /**
     * Uses one outer cursor over the contacts table and several short-lived inner cursors per
     * contact. Each data kind sits in its own try block, so an exception in one kind ends only
     * that kind for that contact, and the remaining kinds and contacts still run. It returns 0
     * whenever it finishes.
     */
    public int getAllContact()
    {
        ContentResolver contentResolver = m_context.getContentResolver();
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        // A null projection, selection and sort order request all columns of every contact row, in
        // the provider's default order.
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        // This total is captured once, before the walk, and becomes arg2 of every progress
        // message. For example, with 3 contacts the handler receives (1,3), (2,3) and (3,3).
        int iContactCount = cursor.getCount();
        // Counts the contacts finished so far. It is increased after each contact has been added,
        // so the first progress message carries 1, not 0.
        int iCurrent = 0;
        // moveToFirst returns false on an empty table. The loop is then skipped, and the only
        // message the handler sees is the finish message from run().
        if( cursor.moveToFirst() )
        {
            // Each pass builds one contact from the current row, then moves the cursor forward at
            // the end of the body. The walk stops once the cursor steps past the last row.
            while( !cursor.isAfterLast() )
            {
                // A new object is made per contact, so the list never shares one instance between
                // rows.
                CNeterContact contactInfo = new CNeterContact();

                // All of these constants name the "_id" and "display_name" columns of BaseColumns
                // and the contacts columns. Because of that they resolve against the contacts
                // cursor even though they come from other contract classes.
                String strColumnName_ID = ContactsContract.Data._ID;
                String strColumnName_DisplayName = ContactsContract.PhoneLookup.DISPLAY_NAME;
                String strColumnName_HasPhoneNumber = ContactsContract.PhoneLookup.HAS_PHONE_NUMBER;

                int iColumnIndex_ID = cursor.getColumnIndex(strColumnName_ID);
                int iColumnIndex_DisplayName = cursor.getColumnIndex(strColumnName_DisplayName);
                int iColumnIndex_HasPhoneNumber = cursor.getColumnIndex(strColumnName_HasPhoneNumber);

                // The contact's row ID is kept as a string because it is passed straight into
                // every inner query's selection arguments.
                String strContactId = cursor.getString(iColumnIndex_ID);

                // The ID is set before any data kind is read, so even a contact whose every inner
                // query fails still carries its ID.
                contactInfo.setId(strContactId);

                //获取邮箱
                try
                {
                    // Email rows are read from the email-specific URI. The MIME type filter below
                    // still restricts them to email rows.
                    Uri uriEmail = Email.CONTENT_URI;
                    String[] projionEmail = {
                            Email.DATA,
                            Email.TYPE,
                            Email.LABEL,
                    };
                    // Two placeholders get bound in order: the contact ID first, then the MIME
                    // type. Every data-kind section below uses the same pattern, each with its own
                    // MIME type.
                    String selectionEmail = Email.CONTACT_ID + "=? AND " + Email.MIMETYPE + "=?";
                    String[] selectionArgsEmail = new String[] {
                            strContactId,
                            Email.CONTENT_ITEM_TYPE
                    };
                    String sortOrderEmail = null;
                    // A null sort order leaves the rows in provider order. That order carries
                    // through to the list, so a contact's emails appear in the list in the order
                    // the provider returns them.
                    Cursor cursorEmail = contentResolver.query(uriEmail, projionEmail, selectionEmail, selectionArgsEmail, sortOrderEmail);
                    int iEmailCount = cursorEmail.getCount();
                    // The cursor's row count only sets the starting capacity. With zero rows the
                    // list is empty but still set on the contact.
                    List<CNeterContactEmail> listEmail = new ArrayList<CNeterContactEmail>(iEmailCount);
                    // With no matching rows, the loop is skipped and the empty list is still
                    // passed to setListEmail.
                    if( cursorEmail.moveToFirst() )
                    {
                        while( !cursorEmail.isAfterLast() )
                        {
                            String Email_ColumnName_ADDRESS = ContactsContract.CommonDataKinds.Email.DATA;
                            String Email_ColumnName_Type = ContactsContract.CommonDataKinds.Email.TYPE;
                            String Email_ColumnName_Label = ContactsContract.CommonDataKinds.Email.LABEL;

                            // Column indexes are looked up again on every row. They come out the
                            // same each time because the projection is fixed.
                            int Email_ColumnIndex_ADDRESS = cursorEmail.getColumnIndex(Email_ColumnName_ADDRESS);
                            int Email_ColumnIndex_Type = cursorEmail.getColumnIndex(Email_ColumnName_Type);
                            int Email_ColumnIndex_Label = cursorEmail.getColumnIndex(Email_ColumnName_Label);

                            String strEmail = cursorEmail.getString(Email_ColumnIndex_ADDRESS);
                            // TYPE is read as an int, and LABEL is read alongside it, so both the
                            // type number and the free-text label are stored for each email.
                            int iType = cursorEmail.getInt(Email_ColumnIndex_Type);
                            String strLabel = cursorEmail.getString(Email_ColumnIndex_Label);

                            CNeterContactEmail neterContactEmail = new CNeterContactEmail();
                            neterContactEmail.ADDRESS = strEmail;
                            neterContactEmail.TYPE = iType;
                            neterContactEmail.LABEL = strLabel;

                            listEmail.add(neterContactEmail);

                            // Advancing at the end of the body is what makes isAfterLast
                            // eventually return true. Without it the loop would re-read the same
                            // row forever.
                            cursorEmail.moveToNext();
                        }
                    }

                    // The whole list replaces whatever setListEmail receives, once per contact,
                    // after all rows have been read.
                    contactInfo.setListEmail(listEmail);

                    // Closing here releases the inner cursor before the next data kind opens its
                    // own. It only runs if no exception was thrown earlier in the block.
                    if (!cursorEmail.isClosed()) {
                        cursorEmail.close();
                    }
                }
                catch (Exception e)
                {
                    // The message is fetched and discarded. The effect is that this data kind is
                    // dropped for this contact and execution carries on to the event section.
                    e.getMessage();
                }

                //获取Event
                try
                {
                    // This section and all the later ones query the generic data table and tell
                    // the rows apart only by the MIME type argument.
                    Uri uriEvent = ContactsContract.Data.CONTENT_URI;
                    String[] projionEvent = {
                            ContactsContract.CommonDataKinds.Event.START_DATE,
                            ContactsContract.CommonDataKinds.Event.TYPE,
                            ContactsContract.CommonDataKinds.Event.LABEL,
                    };
                    // The same CONTACT_ID/MIMETYPE pair as in the email section, written with the
                    // Data constants. Those constants name the same columns.
                    String selectionEvent = ContactsContract.Data.CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?";
                    String[] selectionArgsEvent = new String[] {
                            strContactId,
                            ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE
                    };
                    String sortOrderEvent = null;
                    Cursor cursorEvent = contentResolver.query(uriEvent, projionEvent, selectionEvent, selectionArgsEvent, sortOrderEvent);
                    int iEventCount = cursorEvent.getCount();
                    // The list exists even when the contact has no events, so setListEvent always
                    // gets a non-null list when the query itself succeeds.
                    List<CNeterContactEvent> listEvent = new ArrayList<CNeterContactEvent>(iEventCount);
                    if( cursorEvent.moveToFirst() )
                    {
                        while( !cursorEvent.isAfterLast() )
                        {
                            String Event_ColumnName_START_DATE = ContactsContract.CommonDataKinds.Event.START_DATE;
                            String Event_ColumnName_Type = ContactsContract.CommonDataKinds.Event.TYPE;
                            String Event_ColumnName_Label = ContactsContract.CommonDataKinds.Event.LABEL;

                            int Event_ColumnIndex_START_DATE = cursorEvent.getColumnIndex(Event_ColumnName_START_DATE);
                            int Event_ColumnIndex_Type = cursorEvent.getColumnIndex(Event_ColumnName_Type);
                            int Event_ColumnIndex_Label = cursorEvent.getColumnIndex(Event_ColumnName_Label);

                            // START_DATE is kept as the raw string stored in the provider. No date
                            // parsing is done here.
                            String strStartDate = cursorEvent.getString(Event_ColumnIndex_START_DATE);
                            int iType = cursorEvent.getInt(Event_ColumnIndex_Type);
                            String strLabel = cursorEvent.getString(Event_ColumnIndex_Label);

                            CNeterContactEvent neterContactEvent = new CNeterContactEvent();
                            neterContactEvent.START_DATE = strStartDate;
                            neterContactEvent.TYPE = iType;
                            neterContactEvent.LABEL = strLabel;

                            listEvent.add(neterContactEvent);

                            cursorEvent.moveToNext();
                        }
                    }

                    // The list is set once, after the cursor is drained.
                    contactInfo.setListEvent(listEvent);

                    if (!cursorEvent.isClosed()) {
                        cursorEvent.close();
                    }
                }
                catch (Exception e)
                {
                    e.getMessage();
                }

                //获取Group
                try
                {
                    // Group membership rows carry two references to a group: the local group row
                    // ID and the group's source ID.
                    Uri uriGroupMembership = ContactsContract.Data.CONTENT_URI;
                    String[] projionGroupMembership = {
                            ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID,
                            ContactsContract.CommonDataKinds.GroupMembership.GROUP_SOURCE_ID,
                    };
                    String selectionGroupMembership = GroupMembership.CONTACT_ID + "=? AND " + GroupMembership.MIMETYPE + "=?";
                    String[] selectionArgsGroupMembership = new String[] {
                            strContactId,
                            GroupMembership.CONTENT_ITEM_TYPE
                    };
                    String sortOrderGroupMembership = null;
                    Cursor cursorGroupMembership = contentResolver.query(uriGroupMembership, projionGroupMembership, selectionGroupMembership, selectionArgsGroupMembership, sortOrderGroupMembership);
                    // There is no list here. Each membership row is built and handed to the
                    // contact on its own.
                    if( cursorGroupMembership.moveToFirst() )
                    {
                        while( !cursorGroupMembership.isAfterLast() )
                        {
                            String GroupMembership_ColumnName_GROUP_ROW_ID = GroupMembership.GROUP_ROW_ID;
                            String GroupMembership_ColumnName_GROUP_SOURCE_ID = GroupMembership.GROUP_SOURCE_ID;

                            int GroupMembership_ColumnIndex_GROUP_ROW_ID = cursorGroupMembership.getColumnIndex(GroupMembership_ColumnName_GROUP_ROW_ID);
                            int GroupMembership_ColumnIndex_GROUP_SOURCE_ID = cursorGroupMembership.getColumnIndex(GroupMembership_ColumnName_GROUP_SOURCE_ID);

                            // GROUP_ROW_ID is read as a long because it is a row ID of the groups
                            // table.
                            long iGROUP_ROW_ID = cursorGroupMembership.getLong(GroupMembership_ColumnIndex_GROUP_ROW_ID);
                            String strGROUP_SOURCE_ID = cursorGroupMembership.getString(GroupMembership_ColumnIndex_GROUP_SOURCE_ID);

                            CNeterContactGroupMembership neterContactGroupMembership = new CNeterContactGroupMembership();
                            neterContactGroupMembership.GROUP_ROW_ID = iGROUP_ROW_ID;
                            neterContactGroupMembership.GROUP_SOURCE_ID = strGROUP_SOURCE_ID;

                            // setGroupMembership is called once per row, in cursor order. With two
                            // memberships it is called twice, and what the contact ends up holding
                            // depends on that setter.
                            contactInfo.setGroupMembership(neterContactGroupMembership);

                            cursorGroupMembership.moveToNext();
                        }
                    }

                    if (!cursorGroupMembership.isClosed()) {
                        cursorGroupMembership.close();
                    }
                }
                catch (Exception e)
                {
                    e.getMessage();
                }

                //获取IM
                try
                {
                    Uri uriIm = ContactsContract.Data.CONTENT_URI;
                    // The projection includes PROTOCOL and CUSTOM_PROTOCOL, so both the protocol
                    // code and any custom protocol name are stored next to the handle.
                    String[] projionIm = {
                            Im.DATA,
                            Im.TYPE,
                            Im.LABEL,
                            Im.PROTOCOL,
                            Im.CUSTOM_PROTOCOL,
                    };
                    String selectionIm = Im.CONTACT_ID + "=? AND " + Im.MIMETYPE + "=?";
                    String[] selectionArgsIm = new String[] {
                            strContactId,
                            Im.CONTENT_ITEM_TYPE
                    };
                    String sortOrderIm = null;
                    // Same contact and MIME type binding as the other sections. The Im constants
                    // resolve to the generic data columns.
                    Cursor cursorIm = contentResolver.query(uriIm, projionIm, selectionIm, selectionArgsIm, sortOrderIm);
                    int iImCount = cursorIm.getCount();
                    List<CNeterContactIm> listIm = new ArrayList<CNeterContactIm>(iImCount);
                    if( cursorIm.moveToFirst() )
                    {
                        while( !cursorIm.isAfterLast() )
                        {
                            String Im_ColumnName_Data = Im.DATA;
                            String Im_ColumnName_Type = Im.TYPE;
                            String Im_ColumnName_Label = Im.LABEL;
                            String Im_ColumnName_PROTOCOL = Im.PROTOCOL;
                            String Im_ColumnName_CUSTOM_PROTOCOL = Im.CUSTOM_PROTOCOL;

                            int Im_ColumnIndex_Data = cursorIm.getColumnIndex(Im_ColumnName_Data);
                            int Im_ColumnIndex_Type = cursorIm.getColumnIndex(Im_ColumnName_Type);
                            int Im_ColumnIndex_Label = cursorIm.getColumnIndex(Im_ColumnName_Label);
                            int Im_ColumnIndex_PROTOCOL = cursorIm.getColumnIndex(Im_ColumnName_PROTOCOL);
                            int Im_ColumnIndex_CUSTOM_PROTOCOL = cursorIm.getColumnIndex(Im_ColumnName_CUSTOM_PROTOCOL);

                            String strData = cursorIm.getString(Im_ColumnIndex_Data);
                            int iType = cursorIm.getInt(Im_ColumnIndex_Type);
                            String strLabel = cursorIm.getString(Im_ColumnIndex_Label);
                            // PROTOCOL is read as a string here, not as an int, so the stored
                            // value is the column's text form.
                            String strPROTOCOL = cursorIm.getString(Im_ColumnIndex_PROTOCOL);
                            String strCUSTOM_PROTOCOL = cursorIm.getString(Im_ColumnIndex_CUSTOM_PROTOCOL);

                            CNeterContactIm neterContactIm = new CNeterContactIm();
                            neterContactIm.DATA = strData;
                            neterContactIm.TYPE = iType;
                            neterContactIm.LABEL = strLabel;
                            neterContactIm.PROTOCOL = strPROTOCOL;
                            neterContactIm.CUSTOM_PROTOCOL = strCUSTOM_PROTOCOL;

                            listIm.add(neterContactIm);

                            cursorIm.moveToNext();
                        }
                    }

                    // An empty list is set when the contact has no IM rows.
                    contactInfo.setListIm(listIm);

                    if (!cursorIm.isClosed()) {
                        cursorIm.close();
                    }
                }
                catch (Exception e)
                {
                    e.getMessage();
                }

                //获取Nickname
                try
                {
                    Uri uriNickname = ContactsContract.Data.CONTENT_URI;
                    String[] projionNickname = {
                            Nickname.NAME,
                            Nickname.TYPE,
                            Nickname.LABEL,
                    };
                    String selectionNickname = Nickname.CONTACT_ID + "=? AND " + Nickname.MIMETYPE + "=?";
                    String[] selectionArgsNickname = new String[] {
                            strContactId,
                            Nickname.CONTENT_ITEM_TYPE
                    };
                    String sortOrderNickname = null;
                    Cursor cursorNickname = contentResolver.query(uriNickname, projionNickname, selectionNickname, selectionArgsNickname, sortOrderNickname);
                    int iNicknameCount = cursorNickname.getCount();
                    List<CNeterContactNickname> listNickname = new ArrayList<CNeterContactNickname>(iNicknameCount);
                    // Unlike the other list sections, the nickname list is built and set only
                    // inside this branch.
                    if( cursorNickname.moveToFirst() )
                    {
                        while( !cursorNickname.isAfterLast() )
                        {
                            String Nickname_ColumnName_NAME = Nickname.NAME;
                            String Nickname_ColumnName_Type = Nickname.TYPE;
                            String Nickname_ColumnName_Label = Nickname.LABEL;

                            int Nickname_ColumnIndex_NAME = cursorNickname.getColumnIndex(Nickname_ColumnName_NAME);
                            int Nickname_ColumnIndex_Type = cursorNickname.getColumnIndex(Nickname_ColumnName_Type);
                            int Nickname_ColumnIndex_Label = cursorNickname.getColumnIndex(Nickname_ColumnName_Label);

                            String strNAME = cursorNickname.getString(Nickname_ColumnIndex_NAME);
                            int iType = cursorNickname.getInt(Nickname_ColumnIndex_Type);
                            String strLabel = cursorNickname.getString(Nickname_ColumnIndex_Label);

                            CNeterContactNickname neterContactNickname = new CNeterContactNickname();
                            neterContactNickname.NAME = strNAME;
                            neterContactNickname.TYPE = iType;
                            neterContactNickname.LABEL = strLabel;

                            listNickname.add(neterContactNickname);

                            cursorNickname.moveToNext();
                        }

                        // setListNickname is reached only when at least one nickname row exists. A
                        // contact without nicknames never gets this setter called.
                        contactInfo.setListNickname(listNickname);
                    }

                    if (!cursorNickname.isClosed()) {
                        cursorNickname.close();
                    }
                }
                catch (Exception e)
                {
                    e.getMessage();
                }

                //获取Note
                try
                {
                    Uri uriNote = ContactsContract.Data.CONTENT_URI;
                    // Only the note text is requested. Notes have no type or label columns in this
                    // projection.
                    String[] projionNote = {
                            Note.NOTE,
                    };
                    String selectionNote = Note.CONTACT_ID + "=? AND " + Note.MIMETYPE + "=?";
                    String[] selectionArgsNote = new String[] {
                            strContactId,
                            Note.CONTENT_ITEM_TYPE
                    };
                    String sortOrderNote = null;
                    Cursor cursorNote = contentResolver.query(uriNote, projionNote, selectionNote, selectionArgsNote, sortOrderNote);
                    // Each note row replaces the contact's note through setNote in cursor order.
                    // For a single note that note is what is set.
                    if( cursorNote.moveToFirst() )
                    {
                        while( !cursorNote.isAfterLast() )
                        {
                            String Note_ColumnName_NOTE = Note.NOTE;

                            int Note_ColumnIndex_NOTE = cursorNote.getColumnIndex(Note_ColumnName_NOTE);

                            String strNOTE = cursorNote.getString(Note_ColumnIndex_NOTE);

                            CNeterContactNote neterContactNote = new CNeterContactNote();
                            neterContactNote.Note = strNOTE;

                            // One setNote call per row, with no list, matching the group and
                            // structured-name sections.
                            contactInfo.setNote(neterContactNote);

                            cursorNote.moveToNext();
                        }
                    }

                    if (!cursorNote.isClosed()) {
                        cursorNote.close();
                    }
                }
                catch (Exception e)
                {
                    e.getMessage();
                }

                //获取Organization
                try
                {
                    Uri uriOrganization = ContactsContract.Data.CONTENT_URI;
                    // Ten columns are requested so that the company, title, department and
                    // phonetic details are all carried across.
                    String[] projionOrganization = {
                            Organization.COMPANY,
                            Organization.TYPE,
                            Organization.LABEL,
                            Organization.TITLE,
                            Organization.DEPARTMENT,
                            Organization.JOB_DESCRIPTION,
                            Organization.SYMBOL,
                            Organization.PHONETIC_NAME,
                            Organization.OFFICE_LOCATION,
                            Organization.PHONETIC_NAME_STYLE,
                    };
                    String selectionOrganization = Organization.CONTACT_ID + "=? AND " + Organization.MIMETYPE + "=?";
                    String[] selectionArgsOrganization = new String[] {
                            strContactId,
                            Organization.CONTENT_ITEM_TYPE
                    };
                    String sortOrderOrganization = null;
                    Cursor cursorOrganization = contentResolver.query(uriOrganization, projionOrganization, selectionOrganization, selectionArgsOrganization, sortOrderOrganization);
                    int iOrganizationCount = cursorOrganization.getCount();
                    List<CNeterContactOrganization> listOrganization = new ArrayList<CNeterContactOrganization>(iOrganizationCount);
                    if( cursorOrganization.moveToFirst() )
                    {
                        while( !cursorOrganization.isAfterLast() )
                        {

                            String Organization_ColumnName_COMPANY = Organization.COMPANY;
                            String Organization_ColumnName_Type = Organization.TYPE;
                            String Organization_ColumnName_Label = Organization.LABEL;
                            String Organization_ColumnName_TITLE = Organization.TITLE;
                            String Organization_ColumnName_DEPARTMENT = Organization.DEPARTMENT;
                            String Organization_ColumnName_JOB_DESCRIPTION = Organization.JOB_DESCRIPTION;
                            String Organization_ColumnName_SYMBOL = Organization.SYMBOL;
                            String Organization_ColumnName_PHONETIC_NAME = Organization.PHONETIC_NAME;
                            String Organization_ColumnName_OFFICE_LOCATION = Organization.OFFICE_LOCATION;
                            String Organization_ColumnName_PHONETIC_NAME_STYLE = Organization.PHONETIC_NAME_STYLE;

                            int Organization_ColumnIndex_COMPANY = cursorOrganization.getColumnIndex(Organization_ColumnName_COMPANY);
                            int Organization_ColumnIndex_Type = cursorOrganization.getColumnIndex(Organization_ColumnName_Type);
                            int Organization_ColumnIndex_Label = cursorOrganization.getColumnIndex(Organization_ColumnName_Label);
                            int Organization_ColumnIndex_TITLE = cursorOrganization.getColumnIndex(Organization_ColumnName_TITLE);
                            int Organization_ColumnIndex_DEPARTMENT = cursorOrganization.getColumnIndex(Organization_ColumnName_DEPARTMENT);
                            int Organization_ColumnIndex_JOB_DESCRIPTION = cursorOrganization.getColumnIndex(Organization_ColumnName_JOB_DESCRIPTION);
                            int Organization_ColumnIndex_SYMBOL = cursorOrganization.getColumnIndex(Organization_ColumnName_SYMBOL);
                            int Organization_ColumnIndex_PHONETIC_NAME = cursorOrganization.getColumnIndex(Organization_ColumnName_PHONETIC_NAME);
                            int Organization_ColumnIndex_OFFICE_LOCATION = cursorOrganization.getColumnIndex(Organization_ColumnName_OFFICE_LOCATION);
                            int Organization_ColumnIndex_PHONETIC_NAME_STYLE = cursorOrganization.getColumnIndex(Organization_ColumnName_PHONETIC_NAME_STYLE);

                            String strCOMPANY = cursorOrganization.getString(Organization_ColumnIndex_COMPANY);
                            // Only TYPE is read as an int. Every other organization column,
                            // including PHONETIC_NAME_STYLE, is read as a string.
                            int iType = cursorOrganization.getInt(Organization_ColumnIndex_Type);
                            String strLabel = cursorOrganization.getString(Organization_ColumnIndex_Label);
                            String strTITLE = cursorOrganization.getString(Organization_ColumnIndex_TITLE);
                            String strDEPARTMENT = cursorOrganization.getString(Organization_ColumnIndex_DEPARTMENT);
                            String strJOB_DESCRIPTION = cursorOrganization.getString(Organization_ColumnIndex_JOB_DESCRIPTION);
                            String strSYMBOL = cursorOrganization.getString(Organization_ColumnIndex_SYMBOL);
                            String strPHONETIC_NAME = cursorOrganization.getString(Organization_ColumnIndex_PHONETIC_NAME);
                            String strOFFICE_LOCATION = cursorOrganization.getString(Organization_ColumnIndex_OFFICE_LOCATION);
                            String strPHONETIC_NAME_STYLE = cursorOrganization.getString(Organization_ColumnIndex_PHONETIC_NAME_STYLE);

                            CNeterContactOrganization neterContactOrganization = new CNeterContactOrganization();
                            neterContactOrganization.COMPANY = strCOMPANY;
                            neterContactOrganization.TYPE = iType;
                            neterContactOrganization.LABEL = strLabel;
                            neterContactOrganization.TITLE = strTITLE;
                            neterContactOrganization.DEPARTMENT = strDEPARTMENT;
                            neterContactOrganization.JOB_DESCRIPTION = strJOB_DESCRIPTION;
                            neterContactOrganization.SYMBOL = strSYMBOL;
                            neterContactOrganization.PHONETIC_NAME = strPHONETIC_NAME;
                            neterContactOrganization.OFFICE_LOCATION = strOFFICE_LOCATION;
                            neterContactOrganization.PHONETIC_NAME_STYLE = strPHONETIC_NAME_STYLE;

                            // Each organization row becomes its own entry, so a contact with two
                            // employers gets a list of two.
                            listOrganization.add(neterContactOrganization);

                            cursorOrganization.moveToNext();
                        }
                    }

                    contactInfo.setListOrganization(listOrganization);

                    if (!cursorOrganization.isClosed()) {
                        cursorOrganization.close();
                    }
                }
                catch (Exception e)
                {
                    e.getMessage();
                }

                //获取Relation
                try
                {
                    Uri uriRelation = ContactsContract.Data.CONTENT_URI;
                    String[] projionRelation = {
                            Relation.NAME,
                            Relation.TYPE,
                            Relation.LABEL,
                    };
                    String selectionRelation = Relation.CONTACT_ID + "=? AND " + Relation.MIMETYPE + "=?";
                    String[] selectionArgsRelation = new String[] {
                            strContactId,
                            Relation.CONTENT_ITEM_TYPE
                    };
                    String sortOrderRelation = null;
                    // Relation rows hold a related person's name with a type code and a label,
                    // read the same way as nicknames.
                    Cursor cursorRelation = contentResolver.query(uriRelation, projionRelation, selectionRelation, selectionArgsRelation, sortOrderRelation);
                    int iRelationCount = cursorRelation.getCount();
                    List<CNeterContactRelation> listRelation = new ArrayList<CNeterContactRelation>(iRelationCount);
                    if( cursorRelation.moveToFirst() )
                    {
                        while( !cursorRelation.isAfterLast() )
                        {
                            String Relation_ColumnName_NAME = Relation.NAME;
                            String Relation_ColumnName_Type = Relation.TYPE;
                            String Relation_ColumnName_Label = Relation.LABEL;

                            int Relation_ColumnIndex_NAME = cursorRelation.getColumnIndex(Relation_ColumnName_NAME);
                            int Relation_ColumnIndex_Type = cursorRelation.getColumnIndex(Relation_ColumnName_Type);
                            int Relation_ColumnIndex_Label = cursorRelation.getColumnIndex(Relation_ColumnName_Label);

                            String strNAME = cursorRelation.getString(Relation_ColumnIndex_NAME);
                            int iType = cursorRelation.getInt(Relation_ColumnIndex_Type);
                            String strLabel = cursorRelation.getString(Relation_ColumnIndex_Label);

                            CNeterContactRelation neterContactRelation = new CNeterContactRelation();
                            neterContactRelation.NAME = strNAME;
                            neterContactRelation.TYPE = iType;
                            neterContactRelation.LABEL = strLabel;

                            listRelation.add(neterContactRelation);

                            cursorRelation.moveToNext();
                        }
                    }

                    // Set unconditionally once the query succeeds, so a contact with no relations
                    // gets an empty list.
                    contactInfo.setListRelation(listRelation);

                    if (!cursorRelation.isClosed()) {
                        cursorRelation.close();
                    }
                }
                catch (Exception e)
                {
                    e.getMessage();
                }

                //获取SipAddress
                try
                {
                    // SIP addresses follow the same value/type/label pattern, with SIP_ADDRESS as
                    // the value column.
                    Uri uriSipAddress = ContactsContract.Data.CONTENT_URI;
                    String[] projionSipAddress = {
                            SipAddress.SIP_ADDRESS,
                            SipAddress.TYPE,
                            SipAddress.LABEL,
                    };
                    String selectionSipAddress = SipAddress.CONTACT_ID + "=? AND " + SipAddress.MIMETYPE + "=?";
                    String[] selectionArgsSipAddress = new String[] {
                            strContactId,
                            SipAddress.CONTENT_ITEM_TYPE
                    };
                    String sortOrderSipAddress = null;
                    Cursor cursorSipAddress = contentResolver.query(uriSipAddress, projionSipAddress, selectionSipAddress, selectionArgsSipAddress, sortOrderSipAddress);
                    int iSipAddressCount = cursorSipAddress.getCount();
                    List<CNeterContactSipAddress> listSipAddress = new ArrayList<CNeterContactSipAddress>(iSipAddressCount);
                    if( cursorSipAddress.moveToFirst() )
                    {
                        while( !cursorSipAddress.isAfterLast() )
                        {
                            String SipAddress_ColumnName_SIP_ADDRESS = SipAddress.SIP_ADDRESS;
                            String SipAddress_ColumnName_Type = SipAddress.TYPE;
                            String SipAddress_ColumnName_Label = SipAddress.LABEL;

                            int SipAddress_ColumnIndex_SIP_ADDRESS = cursorSipAddress.getColumnIndex(SipAddress_ColumnName_SIP_ADDRESS);
                            int SipAddress_ColumnIndex_Type = cursorSipAddress.getColumnIndex(SipAddress_ColumnName_Type);
                            int SipAddress_ColumnIndex_Label = cursorSipAddress.getColumnIndex(SipAddress_ColumnName_Label);

                            String strSIP_ADDRESS = cursorSipAddress.getString(SipAddress_ColumnIndex_SIP_ADDRESS);
                            int iType = cursorSipAddress.getInt(SipAddress_ColumnIndex_Type);
                            String strLabel = cursorSipAddress.getString(SipAddress_ColumnIndex_Label);

                            CNeterContactSipAddress neterContactSipAddress = new CNeterContactSipAddress();
                            neterContactSipAddress.SIP_ADDRESS = strSIP_ADDRESS;
                            neterContactSipAddress.TYPE = iType;
                            neterContactSipAddress.LABEL = strLabel;

                            listSipAddress.add(neterContactSipAddress);

                            cursorSipAddress.moveToNext();
                        }
                    }

                    // An empty list is set when there are no SIP rows.
                    contactInfo.setListSipAddress(listSipAddress);

                    if (!cursorSipAddress.isClosed()) {
                        cursorSipAddress.close();
                    }
                }
                catch (Exception e)
                {
                    e.getMessage();
                }

                //获取StructuredName
                try
                {
                    Uri uriStructuredName = ContactsContract.Data.CONTENT_URI;
                    // Nine name columns are requested, covering the display name, the name parts
                    // and the phonetic spellings.
                    String[] projionStructuredName = {
                            StructuredName.DISPLAY_NAME,
                            StructuredName.GIVEN_NAME,
                            StructuredName.FAMILY_NAME,
                            StructuredName.PREFIX,
                            StructuredName.MIDDLE_NAME,
                            StructuredName.SUFFIX,
                            StructuredName.PHONETIC_GIVEN_NAME,
                            StructuredName.PHONETIC_MIDDLE_NAME,
                            StructuredName.PHONETIC_FAMILY_NAME,
                    };
                    String selectionStructuredName = StructuredName.CONTACT_ID + "=? AND " + StructuredName.MIMETYPE + "=?";
                    String[] selectionArgsStructuredName = new String[] {
                            strContactId,
                            StructuredName.CONTENT_ITEM_TYPE
                    };
                    String sortOrderStructuredName = null;
                    Cursor cursorStructuredName = contentResolver.query(uriStructuredName, projionStructuredName, selectionStructuredName, selectionArgsStructuredName, sortOrderStructuredName);
                    // The count is taken but plays no part in the result. The name is taken only
                    // from the rows visited below.
                    int iStructuredNameCount = cursorStructuredName.getCount();
                    if( cursorStructuredName.moveToFirst() )
                    {
                        while( !cursorStructuredName.isAfterLast() )
                        {
                            String StructuredName_ColumnName_DISPLAY_NAME = StructuredName.DISPLAY_NAME;
                            String StructuredName_ColumnName_GIVEN_NAME = StructuredName.GIVEN_NAME;
                            String StructuredName_ColumnName_FAMILY_NAME = StructuredName.FAMILY_NAME;
                            String StructuredName_ColumnName_PREFIX = StructuredName.PREFIX;
                            String StructuredName_ColumnName_MIDDLE_NAME = StructuredName.MIDDLE_NAME;
                            String StructuredName_ColumnName_SUFFIX = StructuredName.SUFFIX;
                            String StructuredName_ColumnName_PHONETIC_GIVEN_NAME = StructuredName.PHONETIC_GIVEN_NAME;
                            String StructuredName_ColumnName_PHONETIC_MIDDLE_NAME = StructuredName.PHONETIC_MIDDLE_NAME;
                            String StructuredName_ColumnName_PHONETIC_FAMILY_NAME = StructuredName.PHONETIC_FAMILY_NAME;

                            int StructuredName_ColumnIndex_DISPLAY_NAME = cursorStructuredName.getColumnIndex(StructuredName_ColumnName_DISPLAY_NAME);
                            int StructuredName_ColumnIndex_GIVEN_NAME = cursorStructuredName.getColumnIndex(StructuredName_ColumnName_GIVEN_NAME);
                            int StructuredName_ColumnIndex_FAMILY_NAME = cursorStructuredName.getColumnIndex(StructuredName_ColumnName_FAMILY_NAME);
                            int StructuredName_ColumnIndex_PREFIX = cursorStructuredName.getColumnIndex(StructuredName_ColumnName_PREFIX);
                            int StructuredName_ColumnIndex_MIDDLE_NAME = cursorStructuredName.getColumnIndex(StructuredName_ColumnName_MIDDLE_NAME);
                            int StructuredName_ColumnIndex_SUFFIX = cursorStructuredName.getColumnIndex(StructuredName_ColumnName_SUFFIX);
                            int StructuredName_ColumnIndex_PHONETIC_GIVEN_NAME = cursorStructuredName.getColumnIndex(StructuredName_ColumnName_PHONETIC_GIVEN_NAME);
                            int StructuredName_ColumnIndex_PHONETIC_MIDDLE_NAME = cursorStructuredName.getColumnIndex(StructuredName_ColumnName_PHONETIC_MIDDLE_NAME);
                            int StructuredName_ColumnIndex_PHONETIC_FAMILY_NAME = cursorStructuredName.getColumnIndex(StructuredName_ColumnName_PHONETIC_FAMILY_NAME);

                            String strDISPLAY_NAME = cursorStructuredName.getString(StructuredName_ColumnIndex_DISPLAY_NAME);
                            String strGIVEN_NAME = cursorStructuredName.getString(StructuredName_ColumnIndex_GIVEN_NAME);
                            String strFAMILY_NAME = cursorStructuredName.getString(StructuredName_ColumnIndex_FAMILY_NAME);
                            String strPREFIX = cursorStructuredName.getString(StructuredName_ColumnIndex_PREFIX);
                            String strMIDDLE_NAME = cursorStructuredName.getString(StructuredName_ColumnIndex_MIDDLE_NAME);
                            String strSUFFIX = cursorStructuredName.getString(StructuredName_ColumnIndex_SUFFIX);
                            String strPHONETIC_GIVEN_NAME = cursorStructuredName.getString(StructuredName_ColumnIndex_PHONETIC_GIVEN_NAME);
                            String strPHONETIC_MIDDLE_NAME = cursorStructuredName.getString(StructuredName_ColumnIndex_PHONETIC_MIDDLE_NAME);
                            String strPHONETIC_FAMILY_NAME = cursorStructuredName.getString(StructuredName_ColumnIndex_PHONETIC_FAMILY_NAME);

                            CNeterContactStructuredName neterContactStructuredName = new CNeterContactStructuredName();
                            neterContactStructuredName.DISPLAY_NAME = strDISPLAY_NAME;
                            neterContactStructuredName.GIVEN_NAME = strGIVEN_NAME;
                            neterContactStructuredName.FAMILY_NAME = strFAMILY_NAME;
                            neterContactStructuredName.PREFIX = strPREFIX;
                            neterContactStructuredName.MIDDLE_NAME = strMIDDLE_NAME;
                            neterContactStructuredName.SUFFIX = strSUFFIX;
                            neterContactStructuredName.PHONETIC_GIVEN_NAME = strPHONETIC_GIVEN_NAME;
                            neterContactStructuredName.PHONETIC_MIDDLE_NAME = strPHONETIC_MIDDLE_NAME;
                            neterContactStructuredName.PHONETIC_FAMILY_NAME = strPHONETIC_FAMILY_NAME;

                            // setStructuredName is called once per name row in cursor order, with
                            // no list kept, unlike the postal or email sections.
                            contactInfo.setStructuredName(neterContactStructuredName);
                            cursorStructuredName.moveToNext();
                        }
                    }

                    if (!cursorStructuredName.isClosed()) {
                        cursorStructuredName.close();
                    }
                }
                catch (Exception e)
                {
                    e.getMessage();
                }

                //获取StructuredPostal
                try
                {
                    Uri uriStructuredPostal = ContactsContract.Data.CONTENT_URI;
                    // Both the pre-formatted address and its separate parts are requested, so
                    // either form can be rebuilt from the stored entry.
                    String[] projionStructuredPostal = {
                            StructuredPostal.FORMATTED_ADDRESS,
                            StructuredPostal.TYPE,
                            StructuredPostal.LABEL,
                            StructuredPostal.STREET,
                            StructuredPostal.POBOX,
                            StructuredPostal.NEIGHBORHOOD,
                            StructuredPostal.CITY,
                            StructuredPostal.REGION,
                            StructuredPostal.POSTCODE,
                            StructuredPostal.COUNTRY,
                    };
                    String selectionStructuredPostal = StructuredPostal.CONTACT_ID + "=? AND " + StructuredPostal.MIMETYPE + "=?";
                    String[] selectionArgsStructuredPostal = new String[] {
                            strContactId,
                            StructuredPostal.CONTENT_ITEM_TYPE
                    };
                    String sortOrderStructuredPostal = null;
                    Cursor cursorStructuredPostal = contentResolver.query(uriStructuredPostal, projionStructuredPostal, selectionStructuredPostal, selectionArgsStructuredPostal, sortOrderStructuredPostal);
                    int iStructuredPostalCount = cursorStructuredPostal.getCount();
                    List<CNeterContactStructuredPostal> listStructuredPostal = new ArrayList<CNeterContactStructuredPostal>(iStructuredPostalCount);
                    if( cursorStructuredPostal.moveToFirst() )
                    {
                        while( !cursorStructuredPostal.isAfterLast() )
                        {
                            String StructuredPostal_ColumnName_FORMATTED_ADDRESS = StructuredPostal.FORMATTED_ADDRESS;
                            String StructuredPostal_ColumnName_Type = StructuredPostal.TYPE;
                            String StructuredPostal_ColumnName_Label = StructuredPostal.LABEL;
                            String StructuredPostal_ColumnName_STREET = StructuredPostal.STREET;
                            String StructuredPostal_ColumnName_POBOX = StructuredPostal.POBOX;
                            String StructuredPostal_ColumnName_NEIGHBORHOOD = StructuredPostal.NEIGHBORHOOD;
                            String StructuredPostal_ColumnName_CITY = StructuredPostal.CITY;
                            String StructuredPostal_ColumnName_REGION = StructuredPostal.REGION;
                            String StructuredPostal_ColumnName_POSTCODE = StructuredPostal.POSTCODE;
                            String StructuredPostal_ColumnName_COUNTRY = StructuredPostal.COUNTRY;

                            int StructuredPostal_ColumnIndex_FORMATTED_ADDRESS = cursorStructuredPostal.getColumnIndex(StructuredPostal_ColumnName_FORMATTED_ADDRESS);
                            int StructuredPostal_ColumnIndex_Type = cursorStructuredPostal.getColumnIndex(StructuredPostal_ColumnName_Type);
                            int StructuredPostal_ColumnIndex_Label = cursorStructuredPostal.getColumnIndex(StructuredPostal_ColumnName_Label);
                            int StructuredPostal_ColumnIndex_STREET = cursorStructuredPostal.getColumnIndex(StructuredPostal_ColumnName_STREET);
                            int StructuredPostal_ColumnIndex_POBOX = cursorStructuredPostal.getColumnIndex(StructuredPostal_ColumnName_POBOX);
                            int StructuredPostal_ColumnIndex_NEIGHBORHOOD = cursorStructuredPostal.getColumnIndex(StructuredPostal_ColumnName_NEIGHBORHOOD);
                            int StructuredPostal_ColumnIndex_CITY = cursorStructuredPostal.getColumnIndex(StructuredPostal_ColumnName_CITY);
                            int StructuredPostal_ColumnIndex_REGION = cursorStructuredPostal.getColumnIndex(StructuredPostal_ColumnName_REGION);
                            int StructuredPostal_ColumnIndex_POSTCODE = cursorStructuredPostal.getColumnIndex(StructuredPostal_ColumnName_POSTCODE);
                            int StructuredPostal_ColumnIndex_COUNTRY = cursorStructuredPostal.getColumnIndex(StructuredPostal_ColumnName_COUNTRY);

                            String strFORMATTED_ADDRESS = cursorStructuredPostal.getString(StructuredPostal_ColumnIndex_FORMATTED_ADDRESS);
                            // The type code comes back as an int. All the address parts, including
                            // POSTCODE, are kept as strings, so leading zeros in a postcode are
                            // kept.
                            int iType = cursorStructuredPostal.getInt(StructuredPostal_ColumnIndex_Type);
                            String strLabel = cursorStructuredPostal.getString(StructuredPostal_ColumnIndex_Label);
                            String strSTREET = cursorStructuredPostal.getString(StructuredPostal_ColumnIndex_STREET);
                            String strPOBOX = cursorStructuredPostal.getString(StructuredPostal_ColumnIndex_POBOX);
                            String strNEIGHBORHOOD = cursorStructuredPostal.getString(StructuredPostal_ColumnIndex_NEIGHBORHOOD);
                            String strCITY = cursorStructuredPostal.getString(StructuredPostal_ColumnIndex_CITY);
                            String strREGION = cursorStructuredPostal.getString(StructuredPostal_ColumnIndex_REGION);
                            String strPOSTCODE = cursorStructuredPostal.getString(StructuredPostal_ColumnIndex_POSTCODE);
                            String strCOUNTRY = cursorStructuredPostal.getString(StructuredPostal_ColumnIndex_COUNTRY);

                            CNeterContactStructuredPostal neterContactStructuredPostal = new CNeterContactStructuredPostal();
                            neterContactStructuredPostal.FORMATTED_ADDRESS = strFORMATTED_ADDRESS;
                            neterContactStructuredPostal.TYPE = iType;
                            neterContactStructuredPostal.LABEL = strLabel;
                            neterContactStructuredPostal.STREET = strSTREET;
                            neterContactStructuredPostal.POBOX = strPOBOX;
                            neterContactStructuredPostal.NEIGHBORHOOD = strNEIGHBORHOOD;
                            neterContactStructuredPostal.CITY = strCITY;
                            neterContactStructuredPostal.REGION = strREGION;
                            neterContactStructuredPostal.POSTCODE = strPOSTCODE;
                            neterContactStructuredPostal.COUNTRY = strCOUNTRY;

                            listStructuredPostal.add(neterContactStructuredPostal);

                            cursorStructuredPostal.moveToNext();
                        }
                    }

                    // Every postal row becomes one entry, in provider order.
                    contactInfo.setListStructuredPostal(listStructuredPostal);

                    if (!cursorStructuredPostal.isClosed()) {
                        cursorStructuredPostal.close();
                    }
                }
                catch (Exception e)
                {
                    e.getMessage();
                }

                //获取Website
                try
                {
                    // Websites use the same three-column value/type/label layout.
                    Uri uriWebsite = ContactsContract.Data.CONTENT_URI;
                    String[] projionWebsite = {
                            Website.URL,
                            Website.TYPE,
                            Website.LABEL,
                    };
                    String selectionWebsite = Website.CONTACT_ID + "=? AND " + Website.MIMETYPE + "=?";
                    String[] selectionArgsWebsite = new String[] {
                            strContactId,
                            Website.CONTENT_ITEM_TYPE
                    };
                    String sortOrderWebsite = null;
                    Cursor cursorWebsite = contentResolver.query(uriWebsite, projionWebsite, selectionWebsite, selectionArgsWebsite, sortOrderWebsite);
                    int iWebsiteCount = cursorWebsite.getCount();
                    List<CNeterContactWebsite> listWebsite = new ArrayList<CNeterContactWebsite>(iWebsiteCount);
                    if( cursorWebsite.moveToFirst() )
                    {
                        while( !cursorWebsite.isAfterLast() )
                        {
                            String Website_ColumnName_URL = Website.URL;
                            String Website_ColumnName_Type = Website.TYPE;
                            String Website_ColumnName_Label = Website.LABEL;

                            int Website_ColumnIndex_URL = cursorWebsite.getColumnIndex(Website_ColumnName_URL);
                            int Website_ColumnIndex_Type = cursorWebsite.getColumnIndex(Website_ColumnName_Type);
                            int Website_ColumnIndex_Label = cursorWebsite.getColumnIndex(Website_ColumnName_Label);

                            String strURL = cursorWebsite.getString(Website_ColumnIndex_URL);
                            int iType = cursorWebsite.getInt(Website_ColumnIndex_Type);
                            String strLabel = cursorWebsite.getString(Website_ColumnIndex_Label);

                            CNeterContactWebsite neterContactWebsite = new CNeterContactWebsite();
                            neterContactWebsite.URL = strURL;
                            neterContactWebsite.TYPE = iType;
                            neterContactWebsite.LABEL = strLabel;

                            listWebsite.add(neterContactWebsite);

                            cursorWebsite.moveToNext();
                        }
                    }

                    // This is the last data-kind section. After it, only the phone numbers remain
                    // before the contact is added.
                    contactInfo.setListWebsite(listWebsite);

                    if (!cursorWebsite.isClosed()) {
                        cursorWebsite.close();
                    }
                }
                catch (Exception e)
                {
                    e.getMessage();
                }

                // The contacts row's HAS_PHONE_NUMBER flag gates the phone query. A value of 0
                // skips it, and setListPhone is then never called for that contact.
                if( cursor.getInt(iColumnIndex_HasPhoneNumber) > 0 )
                {
                    // This query requests all phone columns (null projection) from the phone URI.
                    // The contact ID is written directly into the selection text instead of being
                    // bound as an argument, so the selection reads like "contact_id = 42".
                    Cursor cursorPhones =  contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + strContactId,
                            null, null);

                    int iPhoneCount = cursorPhones.getCount();
                    // Each phone row yields one entry holding the number, the type code and the
                    // label.
                    List<CNeterContactPhoneNumber> listPhoneNumber = new ArrayList<CNeterContactPhoneNumber>(iPhoneCount);
                    if( cursorPhones.moveToFirst() )
                    {
                        while( !cursorPhones.isAfterLast() )
                        {
                            String strColumnName_PhoneNumber = ContactsContract.CommonDataKinds.Phone.NUMBER;
                            String strColumnName_PhoneType = ContactsContract.CommonDataKinds.Phone.TYPE;
                            String strColumnName_PhoneLabel = ContactsContract.CommonDataKinds.Phone.LABEL;

                            int iColumnIndex_PhoneNumber = cursorPhones.getColumnIndex(strColumnName_PhoneNumber);
                            int iColumnIndex_PhoneType = cursorPhones.getColumnIndex(strColumnName_PhoneType);
                            int iColumnIndex_PhoneLabel = cursorPhones.getColumnIndex(strColumnName_PhoneLabel);

                            String strPhoneNumber = cursorPhones.getString(iColumnIndex_PhoneNumber);
                            int iPhoneType = cursorPhones.getInt(iColumnIndex_PhoneType);
                            String strPhoneLabel = cursorPhones.getString(iColumnIndex_PhoneLabel);

                            CNeterContactPhoneNumber phoneNumber = new CNeterContactPhoneNumber();
                            phoneNumber.NUMBER = strPhoneNumber;
                            phoneNumber.TYPE = iPhoneType;
                            phoneNumber.LABEL = strPhoneLabel;

                            listPhoneNumber.add(phoneNumber);

                            cursorPhones.moveToNext();
                        }
                    }

                    // The phone list is set only inside the HAS_PHONE_NUMBER branch.
                    contactInfo.setListPhone(listPhoneNumber);

                    if (!cursorPhones.isClosed()) {
                        cursorPhones.close();
                    }
                }

                // The contact is added only after every data kind has been tried. A contact whose
                // sections all failed is still added, carrying only its ID.
                m_listContact.add(contactInfo);

                // The counter is increased after the add, so arg1 equals the number of contacts
                // already in the list from this run.
                iCurrent++;
                Message msg = new Message();
                msg.what = CNeterCommon.getInstance().Common_MSGExportWorking;
                // arg1 and arg2 let the handler show progress. With 10 contacts, the fourth
                // message carries 4 and 10, which is 40 percent.
                msg.arg1 = iCurrent;
                msg.arg2 = iContactCount;
                m_handler.sendMessage(msg);

                // Moving to the next contact row happens last, after the progress message, so the
                // count sent always matches a contact that has already been appended.
                cursor.moveToNext();
            }
        }

        // The contacts cursor is closed once every row has been processed, or when there is none.
        if (!cursor.isClosed()) {
            cursor.close();
        }

        // The result is always 0 on return. Callers learn the outcome from the filled list and the
        // messages, not from this value.
        return 0;
    }
}
