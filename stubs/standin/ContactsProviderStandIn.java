/*
 * Stand-in for Android's Contacts provider (authority com.android.contacts) and the SIM phone book
 * (authority icc, content://icc/adn): the host's contacts storage, which Robolectric lacks.
 * A small working ContentProvider on SQLite (in memory, one store per instance): ContactsContract
 * Data (also data/phones, data/emails, data/postals), RawContacts (and its display_photo), Contacts,
 * Groups, Settings, and the SIM's adn rows. As on a device: a Data row reads through its raw
 * contact and contact (contact_id, account_name/type, display_name, starred, photo_uri, lookup...);
 * inserting a raw contact creates its contact; deleting a raw contact deletes its data rows and
 * the contact it leaves empty; the display name comes from the best name-like row; applyBatch is
 * one transaction. Selections, arguments and sort orders go to SQLite as given.
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.RawContacts;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BiConsumer;

public class ContactsProviderStandIn extends ContentProvider {

    /** Both authorities, in the form ProviderInfo.authority takes. */
    public static final String AUTHORITIES = ContactsContract.AUTHORITY + ";icc";

    private static final int DATA = 0, RAW = 1, CONTACTS = 2, PHOTO = 3, PLAIN = 4;

    /** The kinds a contact's display name is taken from, best first, as the real provider ranks them. */
    private static final String NAME_SOURCES = "|" + TextUtils.join("|", new String[] {
            StructuredName.CONTENT_ITEM_TYPE, Nickname.CONTENT_ITEM_TYPE, Organization.CONTENT_ITEM_TYPE,
            Phone.CONTENT_ITEM_TYPE, Email.CONTENT_ITEM_TYPE}) + "|";

    private static final String[] SCHEMA = {
        "CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT,"
            + " starred INTEGER NOT NULL DEFAULT 0, custom_ringtone TEXT, send_to_voicemail INTEGER NOT NULL DEFAULT 0,"
            + " photo_uri TEXT, photo_thumb_uri TEXT, lookup TEXT)",
        "CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + " contact_id INTEGER REFERENCES contacts(_id) ON DELETE CASCADE, account_name TEXT, account_type TEXT,"
            + " sourceid TEXT, deleted INTEGER NOT NULL DEFAULT 0, starred INTEGER NOT NULL DEFAULT 0)",
        "CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + " raw_contact_id INTEGER NOT NULL REFERENCES raw_contacts(_id) ON DELETE CASCADE, mimetype TEXT NOT NULL,"
            + " is_primary INTEGER NOT NULL DEFAULT 0, is_super_primary INTEGER NOT NULL DEFAULT 0, data1 TEXT, data2 TEXT,"
            + " data3 TEXT, data4 TEXT, data5 TEXT, data6 TEXT, data7 TEXT, data8 TEXT, data9 TEXT, data10 TEXT,"
            + " data11 TEXT, data12 TEXT, data13 TEXT, data14 TEXT, data15 BLOB)",
        "CREATE VIEW view_data AS SELECT d.*, r.contact_id, r.account_name, r.account_type, r.sourceid,"
            + " c.display_name, c.starred, c.custom_ringtone, c.send_to_voicemail, c.photo_uri, c.photo_thumb_uri, c.lookup"
            + " FROM data d JOIN raw_contacts r ON r._id = d.raw_contact_id JOIN contacts c ON c._id = r.contact_id",
        "CREATE TABLE account_groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, account_type TEXT,"
            + " title TEXT, deleted INTEGER NOT NULL DEFAULT 0)",
        "CREATE TABLE settings (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, account_type TEXT,"
            + " ungrouped_visible INTEGER NOT NULL DEFAULT 0, should_sync INTEGER NOT NULL DEFAULT 1)",
        "CREATE TABLE adn (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, number TEXT, emails TEXT)",
    };

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.setForeignKeyConstraintsEnabled(true);
        for (String sql : SCHEMA) db.execSQL(sql);
        return true;
    }

    /**
     * Builds the provider on ctx and hands it to registrar once per authority. Under Robolectric:
     * {@code ContactsProviderStandIn.attach(context, ShadowContentResolver::registerProviderInternal)}.
     */
    public static ContactsProviderStandIn attach(Context ctx, BiConsumer<String, ContentProvider> registrar) {
        ContactsProviderStandIn provider = new ContactsProviderStandIn();
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITIES;
        info.name = ContactsProviderStandIn.class.getName();
        info.packageName = ctx.getPackageName();
        provider.attachInfo(ctx, info);
        for (String authority : AUTHORITIES.split(";")) registrar.accept(authority, provider);
        return provider;
    }

    /**
     * Adds one contact the way a phone's contacts app stores it: a raw contact in the given account
     * (null for the device's own), a name row, mobile phone rows and home e-mail rows, in one batch.
     * Returns the raw contact id.
     */
    public static long addContact(ContentResolver resolver, String accountName, String accountType,
                                  String givenName, String familyName, List<String> phones, List<String> emails)
            throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                .withValue(RawContacts.ACCOUNT_NAME, accountName)
                .withValue(RawContacts.ACCOUNT_TYPE, accountType).build());
        ops.add(row(StructuredName.CONTENT_ITEM_TYPE).withValue(StructuredName.GIVEN_NAME, givenName)
                .withValue(StructuredName.FAMILY_NAME, familyName).build());
        for (String phone : phones) {
            ops.add(row(Phone.CONTENT_ITEM_TYPE).withValue(Phone.NUMBER, phone)
                    .withValue(Phone.TYPE, Phone.TYPE_MOBILE).build());
        }
        for (String email : emails) {
            ops.add(row(Email.CONTENT_ITEM_TYPE).withValue(Email.ADDRESS, email)
                    .withValue(Email.TYPE, Email.TYPE_HOME).build());
        }
        return ContentUris.parseId(resolver.applyBatch(ContactsContract.AUTHORITY, ops)[0].uri);
    }

    private static ContentProviderOperation.Builder row(String mimetype) {
        return ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, mimetype);
    }

    /** What a URI addresses: the table written, the table or view read, a row id and the kind its path implies. */
    private static final class Target {
        int kind;
        String base, table, view, id, mimetype;

        String where(String selection) {
            if (id != null) selection = DatabaseUtils.concatenateWhere(selection, "_id = ?");
            if (mimetype != null) selection = DatabaseUtils.concatenateWhere(selection, "mimetype = ?");
            return selection;
        }

        String[] args(String[] selectionArgs) {
            if (id != null) selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] {id});
            if (mimetype != null) selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] {mimetype});
            return selectionArgs;
        }
    }

    private static Target target(Uri uri) {
        List<String> path = uri.getPathSegments();
        Target t = new Target();
        String first = path.isEmpty() ? "" : path.get(0);
        int idAt = 1;
        if ("icc".equals(uri.getAuthority())) {
            if (!first.equals("adn")) throw new IllegalArgumentException("Unknown URI " + uri);
            t.kind = PLAIN;
            t.table = "adn";
        } else if (first.equals("data")) {
            t.kind = DATA;
            t.table = "data";
            t.view = "view_data";
            if (path.size() > 1 && !TextUtils.isDigitsOnly(path.get(1))) {
                t.mimetype = path.get(1).equals("phones") ? Phone.CONTENT_ITEM_TYPE
                        : path.get(1).equals("emails") ? Email.CONTENT_ITEM_TYPE
                        : path.get(1).equals("postals") ? StructuredPostal.CONTENT_ITEM_TYPE : null;
                if (t.mimetype == null) throw new IllegalArgumentException("Unknown URI " + uri);
                idAt = 2;
            }
        } else if (first.equals("raw_contacts") || first.equals("display_photo")) {
            boolean photo = first.equals("display_photo") || path.size() == 3 && path.get(2).equals("display_photo");
            t.kind = photo ? PHOTO : RAW;
            t.table = "raw_contacts";
        } else if (first.equals("contacts")) {
            t.kind = CONTACTS;
            t.table = "contacts";
        } else if (first.equals("groups") || first.equals("settings")) {
            t.kind = PLAIN;
            t.table = first.equals("groups") ? "account_groups" : "settings";
        } else {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (path.size() > idAt) t.id = String.valueOf(Long.parseLong(path.get(idAt)));
        if (t.view == null) t.view = t.table;
        t.base = "content://" + uri.getAuthority() + "/" + first;
        return t;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Target t = target(uri);
        if (t.kind == PHOTO) throw new IllegalArgumentException("Open " + uri + " as a file");
        Cursor cursor = db.query(t.view, projection, t.where(selection), t.args(selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Target t = target(uri);
        ContentValues v = values == null ? new ContentValues() : new ContentValues(values);
        long id;
        if (t.kind == RAW && t.id == null) {
            // As on a phone, an empty account name or type means the local account: stored as null.
            for (String key : new String[] {RawContacts.ACCOUNT_NAME, RawContacts.ACCOUNT_TYPE}) {
                if ("".equals(v.getAsString(key))) v.putNull(key);
            }
            v.put(RawContacts.CONTACT_ID, db.insertOrThrow("contacts", "display_name", new ContentValues()));
            id = db.insertOrThrow("raw_contacts", null, v);
            ContentValues lookup = new ContentValues();
            lookup.put(ContactsContract.Contacts.LOOKUP_KEY, "0r" + id);
            db.update("contacts", lookup, "_id = ?", arg(v.getAsLong(RawContacts.CONTACT_ID)));
        } else if (t.kind == DATA && t.id == null) {
            if (t.mimetype != null) v.put(ContactsContract.Data.MIMETYPE, t.mimetype);
            if (Phone.CONTENT_ITEM_TYPE.equals(v.getAsString(ContactsContract.Data.MIMETYPE))
                    && v.getAsString(Phone.NORMALIZED_NUMBER) == null && v.getAsString(Phone.NUMBER) != null) {
                v.put(Phone.NORMALIZED_NUMBER, PhoneNumberUtils.formatNumberToE164(
                        v.getAsString(Phone.NUMBER), Locale.getDefault().getCountry()));
            }
            id = db.insertOrThrow("data", null, v);
            dataWritten(id, v);
        } else if (t.kind == PLAIN && t.id == null) {
            if (v.containsKey("tag")) v.put("name", v.getAsString("tag"));
            v.remove("tag");
            id = db.insertOrThrow(t.table, null, v);
        } else {
            throw new UnsupportedOperationException("Cannot insert into " + uri);
        }
        changed(uri);
        return ContentUris.withAppendedId(Uri.parse(t.base), id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Target t = target(uri);
        if (t.kind == PHOTO) throw new UnsupportedOperationException("Cannot update " + uri);
        ContentValues v = new ContentValues(values);
        if (v.containsKey("tag")) v.put("name", v.getAsString("tag"));
        v.remove("tag");
        List<long[]> rows = rows(t, selection, selectionArgs);
        for (long[] row : rows) {
            db.update(t.table, v, "_id = ?", arg(row[0]));
            if (t.kind == DATA) dataWritten(row[0], v);
        }
        if (!rows.isEmpty()) changed(uri);
        return rows.size();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Target t = target(uri);
        if (t.kind == PHOTO) throw new UnsupportedOperationException("Cannot delete " + uri);
        List<long[]> rows = rows(t, selection, selectionArgs);
        for (long[] row : rows) {
            // Data rows go with their raw contact, raw contacts with their contact (ON DELETE CASCADE).
            db.delete(t.table, "_id = ?", arg(row[0]));
            if (t.kind == DATA) nameContact(row[1]);
            if (t.kind == RAW) {
                db.delete("contacts", "_id = ? AND NOT EXISTS (SELECT 1 FROM raw_contacts r WHERE r.contact_id = contacts._id)",
                        arg(row[1]));
            }
        }
        if (!rows.isEmpty()) changed(uri);
        return rows.size();
    }

    /** The rows a write reaches: each row's _id and, for data its raw_contact_id, for raw contacts its contact_id. */
    private List<long[]> rows(Target t, String selection, String[] selectionArgs) {
        String second = t.kind == DATA ? "raw_contact_id" : t.kind == RAW ? "contact_id" : "_id";
        List<long[]> rows = new ArrayList<>();
        try (Cursor c = db.query(t.view, new String[] {"_id", second}, t.where(selection), t.args(selectionArgs),
                null, null, null)) {
            while (c.moveToNext()) rows.add(new long[] {c.getLong(0), c.getLong(1)});
        }
        return rows;
    }

    /**
     * After a data row is written: a name row given its parts but no display name (data1) gets one
     * made of them, e.g. "Dr Ann B Lee, Jr"; then its contact's display name is chosen again.
     */
    private void dataWritten(long dataId, ContentValues given) {
        try (Cursor c = db.query("data", new String[] {"raw_contact_id", "mimetype", "data4", "data2", "data5", "data3",
                "data6"}, "_id = ?", arg(dataId), null, null, null)) {
            if (!c.moveToFirst()) return;
            if (StructuredName.CONTENT_ITEM_TYPE.equals(c.getString(1)) && TextUtils.isEmpty(given.getAsString("data1"))) {
                List<String> parts = new ArrayList<>();
                for (int i = 2; i < 6; i++) {
                    if (!TextUtils.isEmpty(c.getString(i))) parts.add(c.getString(i).trim());
                }
                String name = TextUtils.join(" ", parts) + (TextUtils.isEmpty(c.getString(6)) ? "" : ", " + c.getString(6));
                if (!name.isEmpty()) {
                    ContentValues v = new ContentValues();
                    v.put(StructuredName.DISPLAY_NAME, name);
                    db.update("data", v, "_id = ?", arg(dataId));
                }
            }
            nameContact(c.getLong(0));
        }
    }

    /** Sets the display name of the raw contact's contact from its best name-like row (name, nickname, company, phone, e-mail). */
    private void nameContact(long rawContactId) {
        db.execSQL("UPDATE contacts SET display_name = (SELECT d.data1 FROM data d JOIN raw_contacts r"
                + " ON r._id = d.raw_contact_id WHERE r.contact_id = contacts._id AND ifnull(d.data1, '') <> ''"
                + " AND instr(?1, '|' || d.mimetype || '|') > 0 ORDER BY instr(?1, '|' || d.mimetype || '|'), d._id LIMIT 1)"
                + " WHERE _id = (SELECT contact_id FROM raw_contacts WHERE _id = ?2)",
                new Object[] {NAME_SOURCES, rawContactId});
    }

    /** Applies the operations in one transaction: all of them or none. */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * A raw contact's photo (raw_contacts/N/display_photo, read back as display_photo/N): a file in
     * the cache dir. Opening it for writing sets the contact's photo_uri and photo_thumb_uri.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Target t = target(uri);
        if (t.kind != PHOTO || t.id == null) throw new FileNotFoundException(uri.toString());
        if (mode.contains("w")) {
            String photo = ContentUris.withAppendedId(ContactsContract.DisplayPhoto.CONTENT_URI, Long.parseLong(t.id)).toString();
            ContentValues v = new ContentValues();
            v.put(ContactsContract.Contacts.PHOTO_URI, photo);
            v.put(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI, photo);
            if (db.update("contacts", v, "_id = (SELECT contact_id FROM raw_contacts WHERE _id = ?)", new String[] {t.id}) == 0) {
                throw new FileNotFoundException("No raw contact " + t.id);
            }
            changed(uri);
        }
        File file = new File(getContext().getCacheDir(), "contact-photo-" + t.id + ".jpg");
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        Target t = target(uri);
        if (t.kind == PHOTO) return "image/jpeg";
        if (t.kind != DATA || t.id == null) return null;
        try (Cursor c = db.query("data", new String[] {"mimetype"}, "_id = ?", new String[] {t.id}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static String[] arg(Object value) {
        return new String[] {String.valueOf(value)};
    }

    private void changed(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }
}
