/*
 * Checks CNeterVCard, CNeterIO and CNeterCommon directly under plain JUnit, without screens. It
 * covers parsing of vCard 2.1, 3.0 and 4.0 text, writing lines back, and converting contacts to
 * cards and back. It also covers mapping phone types between Android and vCard words, sorting
 * nameless contacts, folding long lines, and choosing a file's charset. Most tests build input
 * with parse, which also requires the parse to succeed.
 */
package com.garnerex.happybackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The vCard rules the backup and restore jobs rest on: parsing, writing, types, folding. */
public class CNeterVCardTest {

    /**
     * Joins the lines with CRLF and ends the text with one, as in a vCard file. Any result other
     * than 0 fails the test at once.
     */
    private static CNeterVCard parse(String... lines) {
        CNeterVCard card = new CNeterVCard();
        assertEquals(0, card.ParseVCardText(String.join("\r\n", lines) + "\r\n"));
        return card;
    }

    @Test
    public void parsesVersion21WithQuotedPrintableUtf8() {
        CNeterVCard card = parse("BEGIN:VCARD", "VERSION:2.1",
                "N;CHARSET=UTF-8;ENCODING=QUOTED-PRINTABLE:=E7=8E=8B;=E5=B0=8F=E6=98=8E;;;",
                "FN;CHARSET=UTF-8;ENCODING=QUOTED-PRINTABLE:=E7=8E=8B=E5=B0=8F=E6=98=8E",
                "TEL;HOME;VOICE:555-0100", "URL;WORK:http://example.com", "END:VCARD");
        // Quoted-printable values with CHARSET=UTF-8 are decoded, and N is split at ';' into
        // family name, then given name.
        assertEquals("王小明", card.m_listTagFN.get(0).getValue());
        assertEquals("王", card.m_tagN.getValue_FamilyName());
        assertEquals("小明", card.m_tagN.getValue_GivenName());
        // Bare 2.1 types are kept as one value, joined by ';' in the order written.
        assertEquals("HOME;VOICE", card.m_listTagTEL.get(0).type.getValue());
        // a bare type ends at the first colon, not at one inside the value
        assertEquals("WORK", card.m_listTagURL.get(0).type.getValue());
    }

    @Test
    public void parsesVersion30WithTheSameRules() {
        CNeterVCard card = parse("BEGIN:VCARD", "VERSION:3.0", "FN:John Doe", "N:Doe;John;;;",
                "TEL;TYPE=WORK;FAX:555-0199", "EMAIL;TYPE=INTERNET:john@example.com", "END:VCARD");
        assertEquals(CNeterCommon.iCommon_VCardVersion30, card.m_tagVERSION.getiVCardVersion());
        assertEquals("John Doe", card.m_listTagFN.get(0).getValue());
        // TYPE=WORK and the bare FAX after it end up in one ';'-joined value, without the TYPE=
        // prefix.
        assertEquals("WORK;FAX", card.m_listTagTEL.get(0).type.getValue());
        assertEquals("john@example.com", card.m_listTagEMAIL.get(0).getValue());
    }

    @Test
    public void parsesVersion40ParametersAndWritesThemBack() {
        CNeterVCard card = parse("BEGIN:VCARD", "VERSION:4.0", "FN;LANGUAGE=en:Jane Roe",
                "N;SORTAS=Roe:Roe;Jane;;;", "TEL;TYPE=cell;PREF=1:+1 555 0100",
                "EMAIL;PREF=high;TYPE=work:jane@example.com", "NOTE:met at work", "END:VCARD");
        Property_TEL tel = card.m_listTagTEL.get(0);
        assertEquals("+1 555 0100", tel.getValue());
        // A 4.0 line with TYPE then PREF is written back exactly, with the spaces in its value.
        assertEquals("TEL;TYPE=cell;PREF=1:+1 555 0100", tel.MakeLine40());
        // an unreadable PREF is kept as 0
        assertEquals("EMAIL;TYPE=work;PREF=0:jane@example.com", card.m_listTagEMAIL.get(0).MakeLine40());
        assertEquals("FN;LANGUAGE=en:Jane Roe", card.m_listTagFN.get(0).MakeLine40());
        // NOTE and NICKNAME lines are not N lines
        assertEquals("Roe", card.m_tagN.getValue_FamilyName());
        // SORTAS survives the round trip on N.
        assertEquals("N;SORTAS=Roe:Roe;Jane;;;", card.m_tagN.MakeLine40());
    }

    @Test
    public void refusesAnUnknownVersion() {
        CNeterVCard card = new CNeterVCard();
        assertEquals(-1, card.ParseVCardText("BEGIN:VCARD\r\nVERSION:5.0\r\nFN:X\r\nEND:VCARD\r\n"));
        // The FN list stays null, so the refusal comes before any FN line is stored.
        assertNull(card.m_listTagFN);
    }

    @Test
    public void contactGoesToVCard21AndBackWithItsTypes() {
        // Builds a contact by hand: a CJK name, a mobile (2) and a work (3) phone, a work email
        // (2), and a note with a line break.
        CNeterContact contact = new CNeterContact();
        CNeterContactStructuredName name = new CNeterContactStructuredName();
        name.DISPLAY_NAME = "李雷";
        name.FAMILY_NAME = "李";
        name.GIVEN_NAME = "雷";
        contact.setStructuredName(name);
        List<CNeterContactPhoneNumber> phones = new ArrayList<CNeterContactPhoneNumber>();
        phones.add(phone("555-0100", 2));
        phones.add(phone("555-0199", 3));
        contact.setListPhone(phones);
        List<CNeterContactEmail> emails = new ArrayList<CNeterContactEmail>();
        CNeterContactEmail email = new CNeterContactEmail();
        email.ADDRESS = "lei@example.com";
        email.TYPE = 2;
        emails.add(email);
        contact.setListEmail(emails);
        CNeterContactNote note = new CNeterContactNote();
        note.Note = "met at\r\nwork";
        contact.setNote(note);

        CNeterIO io = new CNeterIO();
        CNeterVCard card = new CNeterVCard();
        io.ConvertCNeterContactToCNeterVCard(contact, card, CNeterCommon.iCommon_VCardVersion21);
        String text = card.MakeVCardText21();
        // In 2.1, a non-ASCII name goes out as UTF-8 quoted-printable, and phone type 2 becomes
        // TYPE=cell.
        assertTrue(text, text.contains("\r\nFN;CHARSET=UTF-8;ENCODING=QUOTED-PRINTABLE:=E6=9D=8E=E9=9B=B7\r\n"));
        assertTrue(text, text.contains("\r\nTEL;TYPE=cell:555-0100\r\n"));

        CNeterVCard read = new CNeterVCard();
        read.ParseVCardText(text);
        CNeterContact back = new CNeterContact();
        // Reading the text back must give the same names, numbers, Android types and note, line
        // break included.
        io.ConvertCNeterVCardToCNeterContact(read, back);
        assertEquals("李雷", back.getStructuredName().DISPLAY_NAME);
        assertEquals("李", back.getStructuredName().FAMILY_NAME);
        assertEquals("雷", back.getStructuredName().GIVEN_NAME);
        assertEquals("555-0100", back.getListPhone().get(0).NUMBER);
        assertEquals(2, back.getListPhone().get(0).TYPE);
        assertEquals(3, back.getListPhone().get(1).TYPE);
        assertEquals("lei@example.com", back.getListEmail().get(0).ADDRESS);
        assertEquals(2, back.getListEmail().get(0).TYPE);
        assertEquals("met at\r\nwork", back.getNote().Note);
        // the name is written escaped, so it is read back unescaped
        CNeterContact comma = new CNeterContact();
        // Here FN carries an escaped comma, and DISPLAY_NAME comes from FN, not from N.
        io.ConvertCNeterVCardToCNeterContact(parse("BEGIN:VCARD", "VERSION:2.1", "N:Lee;Ann;;;", "FN:Lee\\, Ann", "END:VCARD"), comma);
        assertEquals("Lee, Ann", comma.getStructuredName().DISPLAY_NAME);
    }

    private static CNeterContactPhoneNumber phone(String number, int type) {
        CNeterContactPhoneNumber phone = new CNeterContactPhoneNumber();
        phone.NUMBER = number;
        phone.TYPE = type;
        return phone;
    }

    @Test
    public void mapsPhoneTypesBothWays() {
        CNeterIO io = new CNeterIO();
        // Android to vCard: 2 gives cell, 5 gives fax,home, 17 gives work,cell, 7 gives voice, and
        // 0 gives the custom label itself.
        assertEquals("cell", io.GetTelTypeByAndroidTypeAndLabel(2, null));
        assertEquals("fax,home", io.GetTelTypeByAndroidTypeAndLabel(5, null));
        assertEquals("work,cell", io.GetTelTypeByAndroidTypeAndLabel(17, null));
        assertEquals("Boat", io.GetTelTypeByAndroidTypeAndLabel(0, "Boat"));
        assertEquals("voice", io.GetTelTypeByAndroidTypeAndLabel(7, null));
        // the first type that is not "other" wins
        assertEquals(2, io.GetTelTypeByVCardType_Android("voice,CELL"));
        // From vCard words back to Android: fax,home gives 4, and a lone voice gives 7.
        assertEquals(4, io.GetTelTypeByVCardType_Android("fax,home"));
        assertEquals(7, io.GetTelTypeByVCardType_Android("voice"));
        // other apps write 2.1's bare types, which the parser joins with ";", and in upper case
        assertEquals(1, io.GetTelTypeByVCardType_Android("HOME;VOICE"));
        assertEquals(2, io.GetTelTypeByVCardType_Android("CELL;VOICE"));
        assertEquals(1, io.GetCommonTypeByVCardType_Android("HOME"));
    }

    @Test
    public void contactsWithoutANameSortAsEqual() {
        CNeterContact nameless = new CNeterContact();
        // Two contacts with no structured name compare equal, and so do two whose names have no
        // display name, so sorting them cannot fail.
        assertEquals(0, nameless.compareTo(new CNeterContact()));
        CNeterContact noDisplayName = new CNeterContact();
        noDisplayName.setStructuredName(new CNeterContactStructuredName());
        CNeterContact noDisplayNameEither = new CNeterContact();
        noDisplayNameEither.setStructuredName(new CNeterContactStructuredName());
        assertEquals(0, noDisplayName.compareTo(noDisplayNameEither));
    }

    @Test
    public void foldsLongLinesAndUnfoldsThem() {
        CNeterCommon common = CNeterCommon.getInstance();
        String line = "NOTE:" + "x".repeat(145);
        // A 150-character line (5 for NOTE: plus 145) folds into pieces of 74, 74 and 2
        // characters, joined by CRLF and a tab.
        String folded = common.VCard_FoldLine(line);
        String[] pieces = folded.split("\r\n\t");
        assertEquals(3, pieces.length);
        assertEquals(74, pieces[0].length());
        assertEquals(2, pieces[2].length());
        // Unfolding restores the original exactly, and a line with no fold passes through
        // unchanged.
        assertEquals(line, common.VCard_UnFoldLine(folded));
        assertEquals("FN:Jo", common.VCard_UnFoldLine("FN:Jo"));
    }

    @Test
    public void readsTheCharsetFromTheByteOrderMark() throws Exception {
        File file = File.createTempFile("card", ".vcf");
        file.deleteOnExit();
        // A file that starts with the bytes FF FE must be reported as UTF-16LE.
        Files.write(file.toPath(), new byte[] {(byte) 0xFF, (byte) 0xFE, 'B', 0});
        assertEquals("UTF-16LE", CNeterCommon.getInstance().GetFileCharset(file.getPath()));
        // The same file rewritten as plain ASCII with no mark gives UTF-8.
        Files.write(file.toPath(), "BEGIN".getBytes("US-ASCII"));
        assertEquals("UTF-8", CNeterCommon.getInstance().GetFileCharset(file.getPath()));
    }
}
