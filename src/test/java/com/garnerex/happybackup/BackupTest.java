/*
 * Drives the app through HappyBackupPhone by the labels a person taps. Each test boots it with two
 * stored contacts, then goes through Backup or Delete all contacts. The checks read the written
 * file from the output folder, the screen text, or the contacts provider. backups() lists that
 * folder, so each backup test expects exactly one new file there.
 */
package com.garnerex.happybackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.widget.TextView;

import com.garnerex.happybackup.stubs.HappyBackupPhone;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Home screen, backup to vCard and XML, delete all contacts, as a person taps them. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    private final HappyBackupPhone m_phone = new HappyBackupPhone();

    @Before
    public void setUp() {
        // The phone is booted before the contacts are added, so each test starts with the same
        // two.
        m_phone.boot();
        addContact("Ann", "Lee", "555-0101", Phone.TYPE_MOBILE, "ann@example.com");
        addContact("Bob", "Stone", "555-0202", Phone.TYPE_WORK, "bob@example.com");
    }

    /**
     * Stores one contact as a raw contact plus three data rows (name, phone and work email), each
     * linked by the raw contact's id.
     */
    static void addContact(String given, String family, String number, int phoneType, String email) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // An empty raw contact row is inserted only to get its id from the returned URI.
        long id = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
        ContentValues name = row(id, StructuredName.CONTENT_ITEM_TYPE);
        name.put(StructuredName.DISPLAY_NAME, given + " " + family);
        name.put(StructuredName.GIVEN_NAME, given);
        name.put(StructuredName.FAMILY_NAME, family);
        resolver.insert(ContactsContract.Data.CONTENT_URI, name);
        ContentValues phone = row(id, Phone.CONTENT_ITEM_TYPE);
        phone.put(Phone.NUMBER, number);
        phone.put(Phone.TYPE, phoneType);
        resolver.insert(ContactsContract.Data.CONTENT_URI, phone);
        ContentValues mail = row(id, Email.CONTENT_ITEM_TYPE);
        mail.put(Email.ADDRESS, email);
        mail.put(Email.TYPE, Email.TYPE_WORK);
        resolver.insert(ContactsContract.Data.CONTENT_URI, mail);
    }

    /**
     * Every data row needs its raw contact id and MIME type; the caller adds the columns of its
     * kind.
     */
    private static ContentValues row(long rawContactId, String mimetype) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, mimetype);
        return values;
    }

    /**
     * listFiles gives null when the folder does not exist, as after a refused backup. An empty
     * array lets tests count 0.
     */
    private static File[] backups() {
        File[] files = new File(CNeterCommon.getInstance().getOutputPath()).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void backupAsVCardWritesTheCheckedContactsOnly() throws Exception {
        m_phone.click("Backup");
        // Both contacts start checked and sorted by display name, one line each on the screen.
        assertTrue(m_phone.screen(), m_phone.screen().contains("[x] Ann Lee\n[x] Bob Stone\n"));
        // Tapping a checked row unchecks it, so only the first contact should be written.
        m_phone.click("[x] Bob Stone");
        m_phone.click("Backup as vCard");

        File[] files = backups();
        assertEquals(1, files.length);
        // The done screen must show the path of the file just written.
        assertTrue(m_phone.screen(), m_phone.screen().contains(files[0].getPath()));
        String text = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        // Lines end in CRLF. FN comes right before N, whose value is family;given followed by
        // three empty fields.
        assertTrue(text, text.contains("\r\nFN:Ann Lee\r\nN:Lee;Ann;;;\r\n"));
        // A mobile number is written with TYPE=cell, and the work email with TYPE=work.
        assertTrue(text, text.contains("\r\nTEL;TYPE=cell:555-0101\r\n"));
        assertTrue(text, text.contains("\r\nEMAIL;TYPE=work:ann@example.com\r\n"));
        assertFalse(text, text.contains("Bob"));
    }

    @Test
    public void backupAsXmlWritesAFileThatLoadsBack() {
        // Raw contact id 1 is taken to be the first contact added in setUp, so the organization
        // joins it.
        ContentValues organization = row(1, Organization.CONTENT_ITEM_TYPE);
        organization.put(Organization.COMPANY, "Acme");
        // The phonetic name style is stored as text and must come back as the same string.
        organization.put(Organization.PHONETIC_NAME_STYLE, "3");
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, organization);
        m_phone.click("Backup");
        m_phone.click("Backup as XML");

        File[] files = backups();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".xml"));
        List<CNeterContact> contacts = new CNeterIO().LoadContactsFromCustomXML(files[0].getPath(), m_phone.activity());
        // Both contacts are still checked here, so both are in the file, in sorted order.
        assertEquals(2, contacts.size());
        assertEquals("Ann Lee", contacts.get(0).getStructuredName().DISPLAY_NAME);
        assertEquals("555-0101", contacts.get(0).getListPhone().get(0).NUMBER);
        assertEquals(Phone.TYPE_MOBILE, contacts.get(0).getListPhone().get(0).TYPE);
        assertEquals("bob@example.com", contacts.get(1).getListEmail().get(0).ADDRESS);
        assertEquals("Acme", contacts.get(0).getListOrganization().get(0).COMPANY);
        assertEquals("3", contacts.get(0).getListOrganization().get(0).PHONETIC_NAME_STYLE);
    }

    @Test
    public void backupWithStorageUnmountedShowsTheMessageAndWritesNothing() {
        m_phone.click("Backup");
        // Storage is unmounted only after the backup screen has read the contacts, so only the
        // write is refused.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        m_phone.click("Backup as vCard");

        assertEquals("The storage is not mounted.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The refusal comes before the folder is made, so backups() finds nothing.
        assertEquals(0, backups().length);
    }

    @Test
    public void deleteAllContactsAfterConfirming() {
        m_phone.click("Delete all contacts");
        m_phone.click("OK");

        // The count in this message comes from the deletion's progress reports.
        assertTrue(m_phone.screen(), m_phone.screen().contains("2 contacts were deleted."));
        Cursor contacts = RuntimeEnvironment.getApplication().getContentResolver()
                .query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        assertEquals(0, contacts.getCount());
        contacts.close();
    }

    @Test
    public void returnGoesBackToTheHomeScreen() {
        Intent message = new Intent(RuntimeEnvironment.getApplication(), ShowMessageActivity.class)
                .putExtra("message", "Done");
        // ShowMessageActivity is built on its own with a message extra, without going through a
        // backup.
        ShowMessageActivity activity = Robolectric.buildActivity(ShowMessageActivity.class, message).setup().get();
        assertEquals("Done", ((TextView) activity.findViewById(R.id.textViewMessage)).getText().toString());

        activity.findViewById(R.id.buttonReturn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The mask limits the check to the clear-top bit, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
