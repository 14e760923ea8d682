/*
 * Drives restore through HappyBackupPhone as a person would. Backup files are written into the
 * Downloads folder or the app's output folder. The test then opens Restore, taps the file, may
 * tick the skip checkbox, and taps Import. Results are read from the contacts provider through
 * contacts() and column(), and from the written and skipped counts on the done screen. The XML
 * tests also call CNeterIO.LoadContactsFromCustomXML directly to see what a refused file returns
 * and which message it shows.
 */
package com.garnerex.happybackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.garnerex.happybackup.stubs.HappyBackupPhone;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Restore from vCard and XML backups, as a person taps it. */
@RunWith(RobolectricTestRunner.class)
public class RestoreTest {

    /**
     * Two 2.1 cards. The first has a quoted-printable UTF-8 name, a bare CELL type and a TYPE=home
     * email. The second is plain text with a work phone, a work email, and an ORG whose value is
     * company;department.
     */
    private static final String FRIENDS_21 = "BEGIN:VCARD\r\nVERSION:2.1\r\n"
            + "N;CHARSET=UTF-8;ENCODING=QUOTED-PRINTABLE:=E7=8E=8B;=E5=B0=8F=E6=98=8E;;;\r\n"
            + "FN;CHARSET=UTF-8;ENCODING=QUOTED-PRINTABLE:=E7=8E=8B=E5=B0=8F=E6=98=8E\r\n"
            + "TEL;CELL:+86 138 0000 1111\r\nEMAIL;TYPE=home:wang@example.com\r\nEND:VCARD\r\n"
            + "BEGIN:VCARD\r\nVERSION:2.1\r\nN:Doe;John;;;\r\nFN:John Doe\r\n"
            + "TEL;TYPE=work:555-0100\r\nEMAIL;TYPE=work:john@example.com\r\nORG;TYPE=work:Acme;Sales\r\nEND:VCARD\r\n";

    private final HappyBackupPhone m_phone = new HappyBackupPhone();

    @Before
    public void setUp() {
        m_phone.boot();
    }

    /**
     * Makes the folder first, then writes UTF-8 without a byte order mark. It returns the file for
     * tests that load it directly.
     */
    private static File write(File folder, String name, String text) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * The restore list also offers .vcf files from the public Downloads folder.
     */
    private static File downloads() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    private void restore(String fileName, boolean skipExisting) {
        m_phone.click("Restore");
        m_phone.click(fileName);
        // The checkbox starts unticked, so one tap turns skipping on.
        if (skipExisting) m_phone.click("Skip contacts that already exist");
        m_phone.click("Import");
    }

    /** Each contact as "name|numbers|addresses", in the provider's order. */
    private static List<String> contacts() {
        List<String> result = new ArrayList<String>();
        Cursor contacts = RuntimeEnvironment.getApplication().getContentResolver()
                .query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        while (contacts.moveToNext()) {
            String id = contacts.getString(contacts.getColumnIndex(ContactsContract.Contacts._ID));
            // Numbers and addresses are each joined with no separator. A contact with none of a
            // kind gets an empty field, as in name|number|.
            result.add(contacts.getString(contacts.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    + "|" + column(Phone.CONTENT_URI, Phone.NUMBER, id) + "|" + column(Email.CONTENT_URI, Email.ADDRESS, id));
        }
        contacts.close();
        return result;
    }

    private static String column(android.net.Uri uri, String column, String contactId) {
        Cursor rows = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, new String[] {column}, Phone.CONTACT_ID + "=?", new String[] {contactId}, null);
        StringBuilder values = new StringBuilder();
        while (rows.moveToNext()) values.append(rows.getString(0));
        rows.close();
        return values.toString();
    }

    @Test
    public void restoresAVCard21FileFromDownloads() throws Exception {
        write(downloads(), "friends.vcf", FRIENDS_21);
        m_phone.click("Restore");
        m_phone.click("friends.vcf");
        // The list is sorted by display name, which puts the Latin name before the CJK one.
        assertTrue(m_phone.screen(), m_phone.screen().contains("[x] John Doe\n[x] 王小明\n"));
        m_phone.click("Import");

        assertTrue(m_phone.screen(), m_phone.screen().contains("2 contacts were written, 0 skipped."));
        // The provider holds both contacts in this order, each with its decoded name, number and
        // address.
        assertEquals(List.of("John Doe|555-0100|john@example.com", "王小明|+86 138 0000 1111|wang@example.com"),
                contacts());
        // The two parts of ORG are stored as the company and department of one organization row.
        Cursor organization = RuntimeEnvironment.getApplication().getContentResolver().query(Data.CONTENT_URI,
                new String[] {Organization.COMPANY, Organization.DEPARTMENT}, Data.MIMETYPE + "=?",
                new String[] {Organization.CONTENT_ITEM_TYPE}, null);
        assertTrue(organization.moveToFirst());
        assertEquals("Acme", organization.getString(0));
        assertEquals("Sales", organization.getString(1));
        organization.close();
    }

    @Test
    public void uncheckingAContactInAScrolledListLeavesOutThatContact() throws Exception {
        StringBuilder text = new StringBuilder();
        // Sixty cards with two-digit names and numbers, such as Person07 with 555-0107, so the
        // list is long enough to scroll.
        for (int i = 1; i <= 60; i++) {
            text.append(String.format("BEGIN:VCARD\r\nVERSION:2.1\r\nN:Person%02d;Pat;;;\r\nFN:Pat Person%02d\r\n"
                    + "TEL;CELL:555-01%02d\r\nEND:VCARD\r\n", i, i, i));
        }
        write(downloads(), "many.vcf", text.toString());
        m_phone.click("Restore");
        m_phone.click("many.vcf");
        // The tap after scrolling must reach contact 40 itself, and only that contact is left out.
        m_phone.scroll(1200);
        m_phone.click("[x] Pat Person40");
        m_phone.click("Import");

        assertTrue(m_phone.screen(), m_phone.screen().contains("59 contacts were written, 0 skipped."));
        List<String> written = contacts();
        // Contacts without an email end with an empty last field.
        assertTrue(written.contains("Pat Person01|555-0101|"));
        assertFalse(written.contains("Pat Person40|555-0140|"));
    }

    @Test
    public void restoresAVCard40File() throws Exception {
        write(downloads(), "jane.vcf", "BEGIN:VCARD\r\nVERSION:4.0\r\nFN:Jane Roe\r\nN:Roe;Jane;;;\r\n"
                + "TEL;TYPE=cell;PREF=1:+1 555 0100\r\nEMAIL;TYPE=work:jane@example.com\r\n"
                + "NOTE:met at work\r\nEND:VCARD\r\n");
        // The 4.0 PREF parameter and the NOTE line must not disturb the name, number or email
        // imported.
        restore("jane.vcf", false);

        assertEquals(List.of("Jane Roe|+1 555 0100|jane@example.com"), contacts());
    }

    @Test
    public void restoresAnXmlBackup() throws Exception {
        CNeterContact contact = new CNeterContact();
        CNeterContactStructuredName name = new CNeterContactStructuredName();
        name.DISPLAY_NAME = "Ann Lee";
        contact.setStructuredName(name);
        CNeterContactPhoneNumber phone = new CNeterContactPhoneNumber();
        phone.NUMBER = "555-0101";
        contact.setListPhone(List.of(phone));
        // Checked, because BackupTest shows the XML writer keeping only checked contacts.
        contact.setbChecked(true);
        String folder = CNeterCommon.getInstance().getOutputPath();
        // The test makes the output folder itself, since the backup screen is bypassed.
        new File(folder).mkdirs();
        new CNeterIO().WriteContactsToCustomXML(List.of(contact), folder + "/ann.xml", m_phone.activity());
        restore("ann.xml", false);

        // No email was set, so the address field is empty.
        assertEquals(List.of("Ann Lee|555-0101|"), contacts());
    }

    @Test
    public void importingAgainWithTheCheckboxSkipsExistingContacts() throws Exception {
        write(downloads(), "friends.vcf", FRIENDS_21);
        restore("friends.vcf", false);
        // Return leads back to the home screen, where Restore can be tapped again.
        m_phone.click("Return");
        restore("friends.vcf", true);

        // With skipping on, both contacts are found already stored and neither is written again.
        assertTrue(m_phone.screen(), m_phone.screen().contains("0 contacts were written, 2 skipped."));
        assertEquals(2, contacts().size());

        // one stored number with the same name is enough, whatever numbers come after it
        write(downloads(), "john.vcf", "BEGIN:VCARD\r\nVERSION:2.1\r\nN:Doe;John;;;\r\nFN:John Doe\r\n"
                + "TEL;TYPE=work:555-0100\r\nTEL;CELL:555-0177\r\nEND:VCARD\r\n");
        m_phone.click("Return");
        // This card's first number is already stored and its second is new, yet the whole card is
        // skipped.
        restore("john.vcf", true);
        assertTrue(m_phone.screen(), m_phone.screen().contains("0 contacts were written, 1 skipped."));
    }

    @Test
    public void anXmlFileOfAnotherDeviceIsRefused() throws Exception {
        write(new File(CNeterCommon.getInstance().getOutputPath()), "other.xml",
                "<?xml version='1.0' encoding='UTF-8' ?><root><gt_version>1</gt_version>"
                        + "<gt_device>symbian</gt_device><contacts><contact/></contacts></root>");
        m_phone.click("Restore");
        // The device message appears as soon as the file is tapped, because an XML file loads
        // while the screen opens.
        m_phone.click("other.xml");
        assertEquals("This backup file comes from a device that is not supported.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // After OK the screen works on an empty list, so Import writes nothing and skips nothing.
        m_phone.click("OK");
        m_phone.click("Import");

        assertTrue(m_phone.screen(), m_phone.screen().contains("0 contacts were written, 0 skipped."));
        assertEquals(0, contacts().size());
    }

    @Test
    public void anXmlFileThatCannotBeReadIsRefused() throws Exception {
        File folder = new File(CNeterCommon.getInstance().getOutputPath());
        File noDevice = write(folder, "nodevice.xml", "<?xml version='1.0' encoding='UTF-8' ?><root>"
                + "<gt_version>1</gt_version><contacts><contact/></contacts></root>");
        // A file without gt_device and a file that does not exist both return null and show the
        // device message.
        for (File file : new File[] {noDevice, new File(folder, "missing.xml")}) {
            assertEquals(null, new CNeterIO().LoadContactsFromCustomXML(file.getPath(), m_phone.activity()));
            assertEquals("This backup file comes from a device that is not supported.",
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
    }

    @Test
    public void anXmlFileOfAnotherVersionIsRefused() throws Exception {
        File file = write(new File(CNeterCommon.getInstance().getOutputPath()), "new.xml",
                "<?xml version='1.0' encoding='UTF-8' ?><root><gt_version>2</gt_version>"
                        + "<gt_device>android</gt_device><contacts><contact/></contacts></root>");
        // A wrong version gives an empty list, not null, with its own message; a wrong device
        // gives null.
        assertEquals(0, new CNeterIO().LoadContactsFromCustomXML(file.getPath(), m_phone.activity()).size());
        assertEquals("This backup file's version is not supported.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
