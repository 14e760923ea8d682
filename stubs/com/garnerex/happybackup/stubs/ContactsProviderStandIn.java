/*
 * Stand-in for the phone's contacts provider (ContactsContract.AUTHORITY), which Robolectric does
 * not have. It is not the real provider: an SQLite database that does the real work for the URIs
 * this app uses, and no others. Each raw contact is its own contact (same id); the lookup key of
 * a contact is its id.
 */
package com.garnerex.happybackup.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

/**
 * Serves the contacts authority from an in-memory SQLite database. It inserts raw contacts and
 * data rows, queries data rows, their email and phone kinds, contacts and phone lookups, and
 * deletes by lookup URI. Other URIs throw IllegalArgumentException, except in getType.
 */
public class ContactsProviderStandIn extends ContentProvider {

    private static final int RAW_CONTACTS = 1;
    private static final int DATA = 2;
    private static final int EMAILS = 3;
    private static final int PHONES = 4;
    private static final int CONTACTS = 5;
    private static final int CONTACT_LOOKUP = 6;
    private static final int PHONE_LOOKUP = 7;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        MATCHER.addURI(ContactsContract.AUTHORITY, "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data", DATA);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/emails", EMAILS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/lookup/*", CONTACT_LOOKUP);
        MATCHER.addURI(ContactsContract.AUTHORITY, "phone_lookup/*", PHONE_LOOKUP);
    }

    private SQLiteOpenHelper m_helper;

    @Override
    public boolean onCreate() {
        // no name: the database lives in memory, a new phone each time the provider is made
        m_helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
                StringBuilder columns = new StringBuilder();
                for (int i = 1; i <= 15; i++) {
                    columns.append(", data").append(i);
                }
                db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " raw_contact_id INTEGER, contact_id INTEGER, mimetype TEXT" + columns + ")");
                db.execSQL("CREATE VIEW contacts AS SELECT r._id AS _id,"
                        + " (SELECT data1 FROM data d WHERE d.raw_contact_id = r._id AND d.mimetype = '"
                        + StructuredName.CONTENT_ITEM_TYPE + "' LIMIT 1) AS display_name,"
                        + " EXISTS (SELECT 1 FROM data d WHERE d.raw_contact_id = r._id AND d.mimetype = '"
                        + Phone.CONTENT_ITEM_TYPE + "') AS has_phone_number,"
                        + " CAST(r._id AS TEXT) AS lookup FROM raw_contacts r");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = m_helper.getWritableDatabase();
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS:
                // Account name and type in the values are ignored, while the real provider stores
                // them on the raw contact.
                return ContentUris.withAppendedId(uri, db.insertOrThrow("raw_contacts", "_id", new ContentValues()));
            case DATA:
                ContentValues row = new ContentValues(values);
                row.put("contact_id", values.getAsLong(ContactsContract.Data.RAW_CONTACT_ID));
                return ContentUris.withAppendedId(uri, db.insertOrThrow("data", null, row));
            default:
                throw new IllegalArgumentException("not served by the stand-in: " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = m_helper.getReadableDatabase();
        switch (MATCHER.match(uri)) {
            case DATA:
                return db.query("data", projection, selection, selectionArgs, null, null, sortOrder);
            case EMAILS:
                return queryKind(db, Email.CONTENT_ITEM_TYPE, projection, selection, selectionArgs, sortOrder);
            case PHONES:
                return queryKind(db, Phone.CONTENT_ITEM_TYPE, projection, selection, selectionArgs, sortOrder);
            case CONTACTS:
                return db.query("contacts", projection, selection, selectionArgs, null, null, sortOrder);
            case PHONE_LOOKUP:
                return lookupPhone(db, uri.getLastPathSegment(), projection);
            // Queries of raw_contacts or of a contacts lookup URI throw here, though the real
            // provider answers them.
            default:
                throw new IllegalArgumentException("not served by the stand-in: " + uri);
        }
    }

    private Cursor queryKind(SQLiteDatabase db, String mimetype, String[] projection, String selection,
                             String[] selectionArgs, String sortOrder) {
        String where = DatabaseUtils.concatenateWhere("mimetype = ?", selection);
        String[] args = selectionArgs == null ? new String[] {mimetype}
                : DatabaseUtils.appendSelectionArgs(new String[] {mimetype}, selectionArgs);
        return db.query("data", projection, where, args, null, null, sortOrder);
    }

    /** Contacts with a phone whose number is the same, leaving out spaces, dashes, dots and brackets. */
    private Cursor lookupPhone(SQLiteDatabase db, String number, String[] projection) {
        MatrixCursor result = new MatrixCursor(projection);
        Cursor phones = db.rawQuery("SELECT d.contact_id, d.data1, c.display_name FROM data d"
                + " JOIN contacts c ON c._id = d.contact_id WHERE d.mimetype = ?",
                new String[] {Phone.CONTENT_ITEM_TYPE});
        try {
            while (phones.moveToNext()) {
                if (!normalize(phones.getString(1)).equals(normalize(number))) {
                    continue;
                }
                MatrixCursor.RowBuilder row = result.newRow();
                row.add(ContactsContract.PhoneLookup._ID, phones.getLong(0));
                row.add(ContactsContract.PhoneLookup.NUMBER, phones.getString(1));
                row.add(ContactsContract.PhoneLookup.DISPLAY_NAME, phones.getString(2));
            }
        } finally {
            phones.close();
        }
        return result;
    }

    private static String normalize(String number) {
        return number == null ? "" : number.replaceAll("[\\s\\-.()]", "");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (MATCHER.match(uri) != CONTACT_LOOKUP) {
            throw new IllegalArgumentException("not served by the stand-in: " + uri);
        }
        SQLiteDatabase db = m_helper.getWritableDatabase();
        String[] id = {uri.getLastPathSegment()};
        db.delete("data", "contact_id = ?", id);
        return db.delete("raw_contacts", "_id = ?", id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Every update throws here, while the real provider updates rows such as data and raw
        // contacts.
        throw new IllegalArgumentException("not served by the stand-in: " + uri);
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every URI, where the real provider returns the MIME type of the rows a
        // URI names.
        return null;
    }
}
