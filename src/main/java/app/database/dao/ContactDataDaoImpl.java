/*
 * Maps rows of contact_data_table to ContactDataEntity objects and back, on top of Room. One
 * insertion adapter binds all 36 columns for an INSERT OR REPLACE, and two shared statements
 * handle the single-row delete and the batch update of the upload flag. The query methods walk a
 * cursor and build entities from it. List-valued columns and the organization column are stored as
 * JSON text: they are written through the shared Converters' Gson instance and read back through
 * its parse methods, so the two sides must agree on the format. Every method calls
 * assertNotMainThread before touching the database, and every write runs inside a transaction that
 * commits only once setTransactionSuccessful has been reached. getNewOrUpdatedCount,
 * getContactsRange and updateBatchStatus all filter on is_uploaded=0, so together they page
 * through rows not yet marked as uploaded.
 */
package app.database.dao;

import android.database.Cursor;

import app.contact.model.Address2;
import app.contact.model.Email2;
import app.contact.model.Event;
import app.contact.model.IM;
import app.contact.model.PhoneNumber;
import app.contacts.sync.Converters;

import com.fenratix.cleanup.database.entity.ContactDataEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every field is built once in the constructor and then shared by all calls on this instance. The
 * statements are reused through acquire and release rather than compiled on each call.
 */
public final class ContactDataDaoImpl implements ContactDataDao {
    /**
     * Every query, statement and transaction in this class runs against this database. Its
     * assertNotMainThread check comes first in each public method.
     */
    public final RoomDatabase __db;
    /**
     * Binds one ContactDataEntity to the 36 positional parameters of the INSERT OR REPLACE built
     * below. insertContact is the only caller in this class.
     */
    public final EntityInsertionAdapter<ContactDataEntity> __insertionAdapterOfContactDataEntity;
    /**
     * Bound with a single id and executed by deleteContact. Each acquire is paired with a release
     * in a finally block so the compiled statement can be handed out again.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteContactDataById;
    /**
     * Used only by updateBatchStatus. Its three parameters are the new flag value, the batch size
     * and the offset, in that order.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateUploadedContacts;
    /**
     * This single converter serves the insert binder and every read. The JSON written through its
     * gson field and toJson must be what parseHints, parseSummaries, parseEntries, parseDetails,
     * parseGroup, parseStrings and parseFolders accept on the way back.
     */
    public final Converters typeConverter = new Converters();

    public ContactDataDaoImpl(RoomDatabase database) {
        this.__db = database;
        // The adapter pairs bind with createQuery. Parameter positions in bind are 1-based and
        // must line up one-to-one with the column list in the INSERT text, so adding or moving a
        // column means changing both.
        this.__insertionAdapterOfContactDataEntity = new EntityInsertionAdapter<ContactDataEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ContactDataEntity value) {
                // A null id is bound as NULL. Otherwise its int value is bound as a long.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId().intValue());
                }
                // cId, starred, contactId and rowType are bound with no null check, unlike the
                // text columns around them.
                statement.bindLong(2, value.getCId());
                if (value.getPrefix() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPrefix());
                }
                if (value.getSuffix() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getSuffix());
                }
                if (value.getPhotoUri() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPhotoUri());
                }
                if (value.getSource() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getSource());
                }
                // starred is written as a plain integer here and read back with getInt in every
                // query.
                statement.bindLong(7, value.getStarred());
                statement.bindLong(8, value.getContactId());
                if (value.getThumbnailUri() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getThumbnailUri());
                }
                // The photo bytes go in as a BLOB. The queries read them back with getBlob, and a
                // NULL column becomes a null array.
                if (value.getPhoto() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindBlob(10, value.getPhoto());
                }
                if (value.getNotes() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getNotes());
                }
                // IMs is read from the public field rather than through a getter. The read side
                // likewise assigns the field directly after parseFolders.
                Converters lEntityToStringFolder = ContactDataDaoImpl.this.typeConverter;
                ArrayList<IM> iMs = value.IMs;
                // The IM list is serialized straight through the converter's Gson instance. The
                // resulting string is stored in the ims column.
                String lEntityToString = lEntityToStringFolder.gson.toJson(iMs);
                // When the serializer yields null, the column gets SQL NULL instead of text. The
                // read side then passes null to the matching parse method.
                if (lEntityToString == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, lEntityToString);
                }
                if (value.getMimetype() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getMimetype());
                }
                if (value.getRingtone() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getRingtone());
                }
                // rowType is stored as a raw integer. The queries restore it unchanged with
                // getInt.
                statement.bindLong(15, value.getRowType());
                // Booleans are stored as 1 or 0. The queries turn any nonzero value back into
                // true, so for example selected=true goes in as 1 and comes back as true.
                statement.bindLong(16, value.getSelected() ? 1L : 0L);
                statement.bindLong(17, value.getCheckboxEnabled() ? 1L : 0L);
                if (value.getReason() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getReason());
                }
                if (value.getLFirstLastName() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getLFirstLastName());
                }
                if (value.getLNameToDisplay() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getLNameToDisplay());
                }
                if (value.getLDisplayName() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getLDisplayName());
                }
                // A freshly built entity with isUploaded false is written with is_uploaded 0. That
                // puts it in the set seen by getNewOrUpdatedCount, getContactsRange and
                // updateBatchStatus.
                statement.bindLong(22, value.isUploaded() ? 1L : 0L);
                // backup_id follows the same rule as id: a null binds NULL, otherwise its int
                // value is bound.
                if (value.getBackup_id() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, value.getBackup_id().intValue());
                }
                if (value.getSortFN() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getSortFN());
                }
                if (value.getSortLN() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.getSortLN());
                }
                if (value.getSortCN() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getSortCN());
                }
                if (value.getFirstName() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, value.getFirstName());
                }
                if (value.getMiddleName() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, value.getMiddleName());
                }
                if (value.getSurname() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.getSurname());
                }
                if (value.getNickname() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.getNickname());
                }
                // The phone numbers, emails, addresses, events and websites below all follow the
                // same pattern. Each list is turned into JSON by gson and bound as text, or NULL
                // when no string results.
                Converters lEntityToStringHint = ContactDataDaoImpl.this.typeConverter;
                ArrayList<PhoneNumber> phoneNumbers = value.getPhoneNumbers();
                String lEntityToString2 = lEntityToStringHint.gson.toJson(phoneNumbers);
                if (lEntityToString2 == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, lEntityToString2);
                }
                Converters lEntityToStringSummary = ContactDataDaoImpl.this.typeConverter;
                ArrayList<Email2> emails = value.getEmails();
                String lEntityToString3 = lEntityToStringSummary.gson.toJson(emails);
                if (lEntityToString3 == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, lEntityToString3);
                }
                Converters lEntityToStringEntry = ContactDataDaoImpl.this.typeConverter;
                ArrayList<Address2> addresses = value.getAddresses();
                String lEntityToString4 = lEntityToStringEntry.gson.toJson(addresses);
                if (lEntityToString4 == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, lEntityToString4);
                }
                Converters lEntityToStringEvent = ContactDataDaoImpl.this.typeConverter;
                ArrayList<Event> events = value.getEvents();
                String lEntityToString5 = lEntityToStringEvent.gson.toJson(events);
                if (lEntityToString5 == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, lEntityToString5);
                }
                // Organization is the one value encoded through the converter's own toJson method
                // instead of the gson field. The read side decodes it with parseGroup.
                String json = ContactDataDaoImpl.this.typeConverter.toJson(value.getOrganization());
                if (json == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, json);
                }
                Converters lEntityToStringList = ContactDataDaoImpl.this.typeConverter;
                ArrayList<String> websites = value.getWebsites();
                String lEntityToString6 = lEntityToStringList.gson.toJson(websites);
                if (lEntityToString6 == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, lEntityToString6);
                }
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a row that conflicts on a uniqueness constraint is deleted and
                // the new row is inserted in its place, so reinserting an existing entity
                // overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `contact_data_table` (`id`,`cId`,`prefix`,`suffix`,`photoUri`,`source`,`starred`,`contactId`,`thumbnailUri`,`photo`,`notes`,`ims`,`mimetype`,`ringtone`,`rowType`,`selected`,`checkboxEnabled`,`reason`,`lFirstLastName`,`lNameToDisplay`,`lDisplayName`,`is_uploaded`,`backup_id`,`sortFN`,`sortLN`,`sortCN`,`firstName`,`middleName`,`surname`,`nickname`,`phoneNumbers`,`emails`,`addresses`,`events`,`organization`,`websites`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        // Deletes at most the rows whose id equals the one bound value. Binding an id that is not
        // present changes nothing.
        this.__preparedStmtOfDeleteContactDataById = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM contact_data_table WHERE id = ?";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // Built once and reused for each batch update.
        this.__preparedStmtOfUpdateUploadedContacts = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The innermost select takes the not-yet-uploaded ids, skipping OFFSET rows and
                // keeping the next LIMIT. The outer UPDATE sets is_uploaded only on those ids. For
                // example, with limit 50 and offset 0, up to 50 rows with is_uploaded=0 get the
                // new flag.
                return "UPDATE contact_data_table SET is_uploaded = ? where id IN (SELECT id FROM (SELECT id FROM contact_data_table WHERE is_uploaded=0 LIMIT ? OFFSET ?))";
            }
        };
    }

    @Override // app.database.dao.ContactDataDao
    public void deleteContacts(List<Integer> ids) {
        // Checked before anything is compiled, so calling this on the main thread fails before the
        // database is touched.
        this.__db.assertNotMainThread();
        StringBuilder builder = new StringBuilder();
        builder.append("delete from contact_data_table where id IN (");
        // One placeholder is written per list element. For example, three ids give "delete from
        // contact_data_table where id IN (?,?,?)".
        StringUtil.appendPlaceholders(builder, ids.size());
        builder.append(")");
        SupportSQLiteStatement compiledStatement = this.__db.compileStatement(builder.toString());
        // SQLite parameter indexes start at 1, so the counter starts there and advances once per
        // element. Placeholder k then holds the k-th id.
        int index = 1;
        for (Integer id : ids) {
            // A null element is bound as NULL. Under SQL IN semantics, a NULL entry matches no
            // row, so it removes nothing.
            if (id == null) {
                compiledStatement.bindNull(index);
            } else {
                compiledStatement.bindLong(index, id.intValue());
            }
            index++;
        }
        // Binding happens before the transaction opens. Only the execution is inside it, and it is
        // rolled back if executeUpdateDelete throws before setTransactionSuccessful.
        this.__db.beginTransaction();
        try {
            compiledStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when setTransactionSuccessful was reached. On an
            // exception it rolls back, and the exception still propagates.
            this.__db.endTransaction();
        }
    }

    @Override // app.database.dao.ContactDataDao
    public List<ContactDataEntity> getContactsRange(int limit, int offset) {
        // Takes a pooled query object sized for two parameters. It must be given back with
        // release, which the finally block below does.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM contact_data_table WHERE is_uploaded=0 LIMIT ? OFFSET ?", 2);
        // limit fills the first placeholder and offset the second, matching the order of LIMIT ?
        // OFFSET ? in the text.
        sql.bindLong(1, limit);
        sql.bindLong(2, offset);
        this.__db.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.__db, sql, false, null);
        try {
            // These column-position locals are computed once before the loop and reused for every
            // row, instead of being worked out per row.
            int _cursorIndexOfId = p.q.g0.a.g(_cursor, "id");
            int _cursorIndexOfCId = p.q.g0.a.g(_cursor, "cId");
            int _cursorIndexOfPrefix = p.q.g0.a.g(_cursor, "prefix");
            int _cursorIndexOfSuffix = p.q.g0.a.g(_cursor, "suffix");
            int _cursorIndexOfPhotoUri = p.q.g0.a.g(_cursor, "photoUri");
            int _cursorIndexOfSource = p.q.g0.a.g(_cursor, "source");
            int _cursorIndexOfStarred = p.q.g0.a.g(_cursor, "starred");
            int _cursorIndexOfContactId = p.q.g0.a.g(_cursor, "contactId");
            int _cursorIndexOfThumbnailUri = p.q.g0.a.g(_cursor, "thumbnailUri");
            int _cursorIndexOfPhoto = p.q.g0.a.g(_cursor, "photo");
            int _cursorIndexOfNotes = p.q.g0.a.g(_cursor, "notes");
            int _cursorIndexOfIMs = p.q.g0.a.g(_cursor, "ims");
            int _cursorIndexOfMimetype = p.q.g0.a.g(_cursor, "mimetype");
            int _cursorIndexOfRingtone = p.q.g0.a.g(_cursor, "ringtone");
            int _cursorIndexOfRowType = p.q.g0.a.g(_cursor, "rowType");
            int _cursorIndexOfSelected = p.q.g0.a.g(_cursor, "selected");
            int _cursorIndexOfCheckboxEnabled = p.q.g0.a.g(_cursor, "checkboxEnabled");
            int _cursorIndexOfReason = p.q.g0.a.g(_cursor, "reason");
            int _cursorIndexOfLFirstLastName = p.q.g0.a.g(_cursor, "lFirstLastName");
            int _cursorIndexOfLNameToDisplay = p.q.g0.a.g(_cursor, "lNameToDisplay");
            int _cursorIndexOfLDisplayName = p.q.g0.a.g(_cursor, "lDisplayName");
            int _cursorIndexOfIsUploaded = p.q.g0.a.g(_cursor, "is_uploaded");
            int _cursorIndexOfBackupId = p.q.g0.a.g(_cursor, "backup_id");
            int _cursorIndexOfSortFN = p.q.g0.a.g(_cursor, "sortFN");
            int _cursorIndexOfSortLN = p.q.g0.a.g(_cursor, "sortLN");
            int _cursorIndexOfSortCN = p.q.g0.a.g(_cursor, "sortCN");
            int _cursorIndexOfFirstName = p.q.g0.a.g(_cursor, "firstName");
            int _cursorIndexOfMiddleName = p.q.g0.a.g(_cursor, "middleName");
            int _cursorIndexOfSurname = p.q.g0.a.g(_cursor, "surname");
            int _cursorIndexOfNickname = p.q.g0.a.g(_cursor, "nickname");
            int _cursorIndexOfPhoneNumbers = p.q.g0.a.g(_cursor, "phoneNumbers");
            int _cursorIndexOfEmails = p.q.g0.a.g(_cursor, "emails");
            int _cursorIndexOfAddresses = p.q.g0.a.g(_cursor, "addresses");
            int _cursorIndexOfEvents = p.q.g0.a.g(_cursor, "events");
            int _cursorIndexOfOrganization = p.q.g0.a.g(_cursor, "organization");
            int _cursorIndexOfWebsites = p.q.g0.a.g(_cursor, "websites");
            // The list is presized to the cursor's row count, so an empty page gives an empty
            // list, not null.
            ArrayList<ContactDataEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The constructor receives the four name columns and the six JSON columns. Each
                // NULL column is passed as null to its parse method: phoneNumbers to parseHints,
                // emails to parseSummaries, addresses to parseEntries, events to parseDetails,
                // organization to parseGroup and websites to parseStrings.
                ContactDataEntity _item = new ContactDataEntity(_cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName), _cursor.isNull(_cursorIndexOfMiddleName) ? null : _cursor.getString(_cursorIndexOfMiddleName), _cursor.isNull(_cursorIndexOfSurname) ? null : _cursor.getString(_cursorIndexOfSurname), _cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname), this.typeConverter.parseHints(_cursor.isNull(_cursorIndexOfPhoneNumbers) ? null : _cursor.getString(_cursorIndexOfPhoneNumbers)), this.typeConverter.parseSummaries(_cursor.isNull(_cursorIndexOfEmails) ? null : _cursor.getString(_cursorIndexOfEmails)), this.typeConverter.parseEntries(_cursor.isNull(_cursorIndexOfAddresses) ? null : _cursor.getString(_cursorIndexOfAddresses)), this.typeConverter.parseDetails(_cursor.isNull(_cursorIndexOfEvents) ? null : _cursor.getString(_cursorIndexOfEvents)), this.typeConverter.parseGroup(_cursor.isNull(_cursorIndexOfOrganization) ? null : _cursor.getString(_cursorIndexOfOrganization)), this.typeConverter.parseStrings(_cursor.isNull(_cursorIndexOfWebsites) ? null : _cursor.getString(_cursorIndexOfWebsites)));
                // The remaining columns are copied in through setters after construction. A NULL
                // id stays null instead of becoming 0.
                _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId)));
                // cId, starred and contactId are read with getInt and no null check, matching how
                // they are written without one.
                _item.setCId(_cursor.getInt(_cursorIndexOfCId));
                _item.setPrefix(_cursor.isNull(_cursorIndexOfPrefix) ? null : _cursor.getString(_cursorIndexOfPrefix));
                _item.setSuffix(_cursor.isNull(_cursorIndexOfSuffix) ? null : _cursor.getString(_cursorIndexOfSuffix));
                _item.setPhotoUri(_cursor.isNull(_cursorIndexOfPhotoUri) ? null : _cursor.getString(_cursorIndexOfPhotoUri));
                _item.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
                _item.setStarred(_cursor.getInt(_cursorIndexOfStarred));
                _item.setContactId(_cursor.getInt(_cursorIndexOfContactId));
                _item.setThumbnailUri(_cursor.isNull(_cursorIndexOfThumbnailUri) ? null : _cursor.getString(_cursorIndexOfThumbnailUri));
                _item.setPhoto(_cursor.isNull(_cursorIndexOfPhoto) ? null : _cursor.getBlob(_cursorIndexOfPhoto));
                _item.setNotes(_cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes));
                // The ims column is decoded by parseFolders and assigned straight to the public
                // IMs field, mirroring the field read in bind.
                _item.IMs = this.typeConverter.parseFolders(_cursor.isNull(_cursorIndexOfIMs) ? null : _cursor.getString(_cursorIndexOfIMs));
                _item.setMimetype(_cursor.isNull(_cursorIndexOfMimetype) ? null : _cursor.getString(_cursorIndexOfMimetype));
                _item.setRingtone(_cursor.isNull(_cursorIndexOfRingtone) ? null : _cursor.getString(_cursorIndexOfRingtone));
                _item.setRowType(_cursor.getInt(_cursorIndexOfRowType));
                // Any nonzero stored value is read as true. This matches the 1/0 encoding in bind.
                _item.setSelected(_cursor.getInt(_cursorIndexOfSelected) != 0);
                _item.setCheckboxEnabled(_cursor.getInt(_cursorIndexOfCheckboxEnabled) != 0);
                _item.setReason(_cursor.isNull(_cursorIndexOfReason) ? null : _cursor.getString(_cursorIndexOfReason));
                _item.setLFirstLastName(_cursor.isNull(_cursorIndexOfLFirstLastName) ? null : _cursor.getString(_cursorIndexOfLFirstLastName));
                _item.setLNameToDisplay(_cursor.isNull(_cursorIndexOfLNameToDisplay) ? null : _cursor.getString(_cursorIndexOfLNameToDisplay));
                _item.setLDisplayName(_cursor.isNull(_cursorIndexOfLDisplayName) ? null : _cursor.getString(_cursorIndexOfLDisplayName));
                // is_uploaded is always 0 for rows returned here because of the WHERE clause, so
                // this sets false on each entity of the page.
                _item.setUploaded(_cursor.getInt(_cursorIndexOfIsUploaded) != 0);
                _item.setBackup_id(_cursor.isNull(_cursorIndexOfBackupId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfBackupId)));
                _item.setSortFN(_cursor.isNull(_cursorIndexOfSortFN) ? null : _cursor.getString(_cursorIndexOfSortFN));
                _item.setSortLN(_cursor.isNull(_cursorIndexOfSortLN) ? null : _cursor.getString(_cursorIndexOfSortLN));
                _item.setSortCN(_cursor.isNull(_cursorIndexOfSortCN) ? null : _cursor.getString(_cursorIndexOfSortCN));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released in the finally block, so both
            // happen even if a parse method throws while mapping a row.
            _cursor.close();
            sql.release();
        }
    }

    @Override // app.database.dao.ContactDataDao
    public int getNewOrUpdatedCount() {
        int _result;
        // COUNT(id) skips rows whose id is NULL. The query has no parameters, so the pooled object
        // is acquired with a size of 0.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM contact_data_table WHERE is_uploaded=0", 0);
        this.__db.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.__db, sql, false, null);
        try {
            // An aggregate query yields one row even when the table is empty, giving 0. The else
            // branch returns 0 as well if no row comes back at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            sql.release();
        }
    }

    @Override // app.database.dao.ContactDataDao
    public void deleteContact(int id) {
        this.__db.assertNotMainThread();
        // The shared statement is acquired before the transaction opens. It is released only after
        // endTransaction, in the finally block, so it goes back to the pool on both success and
        // failure.
        SupportSQLiteStatement release = this.__preparedStmtOfDeleteContactDataById.acquire();
        release.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            // The number of deleted rows returned by executeUpdateDelete is discarded.
            release.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteContactDataById.release(release);
        }
    }

    @Override // app.database.dao.ContactDataDao
    public int updateBatchStatus(int limit, int offset, int isUploaded) {
        this.__db.assertNotMainThread();
        SupportSQLiteStatement release = this.__preparedStmtOfUpdateUploadedContacts.acquire();
        // The binding order follows the statement text: flag first, then LIMIT, then OFFSET.
        // Swapping limit and offset here would change which rows are touched.
        release.bindLong(1, isUploaded);
        release.bindLong(2, limit);
        release.bindLong(3, offset);
        this.__db.beginTransaction();
        try {
            // The row count is captured before the commit and returned after the finally block has
            // ended the transaction and released the statement.
            int _result = release.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateUploadedContacts.release(release);
        }
    }

    @Override // app.database.dao.ContactDataDao
    public List<ContactDataEntity> getAllContacts() {
        // No parameters are bound, so the pooled query is acquired with a size of 0.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("Select * from contact_data_table", 0);
        this.__db.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.__db, sql, false, null);
        try {
            int _cursorIndexOfId = p.q.g0.a.g(_cursor, "id");
            int _cursorIndexOfCId = p.q.g0.a.g(_cursor, "cId");
            int _cursorIndexOfPrefix = p.q.g0.a.g(_cursor, "prefix");
            int _cursorIndexOfSuffix = p.q.g0.a.g(_cursor, "suffix");
            int _cursorIndexOfPhotoUri = p.q.g0.a.g(_cursor, "photoUri");
            int _cursorIndexOfSource = p.q.g0.a.g(_cursor, "source");
            int _cursorIndexOfStarred = p.q.g0.a.g(_cursor, "starred");
            int _cursorIndexOfContactId = p.q.g0.a.g(_cursor, "contactId");
            int _cursorIndexOfThumbnailUri = p.q.g0.a.g(_cursor, "thumbnailUri");
            int _cursorIndexOfPhoto = p.q.g0.a.g(_cursor, "photo");
            int _cursorIndexOfNotes = p.q.g0.a.g(_cursor, "notes");
            int _cursorIndexOfIMs = p.q.g0.a.g(_cursor, "ims");
            int _cursorIndexOfMimetype = p.q.g0.a.g(_cursor, "mimetype");
            int _cursorIndexOfRingtone = p.q.g0.a.g(_cursor, "ringtone");
            int _cursorIndexOfRowType = p.q.g0.a.g(_cursor, "rowType");
            int _cursorIndexOfSelected = p.q.g0.a.g(_cursor, "selected");
            int _cursorIndexOfCheckboxEnabled = p.q.g0.a.g(_cursor, "checkboxEnabled");
            int _cursorIndexOfReason = p.q.g0.a.g(_cursor, "reason");
            int _cursorIndexOfLFirstLastName = p.q.g0.a.g(_cursor, "lFirstLastName");
            int _cursorIndexOfLNameToDisplay = p.q.g0.a.g(_cursor, "lNameToDisplay");
            int _cursorIndexOfLDisplayName = p.q.g0.a.g(_cursor, "lDisplayName");
            int _cursorIndexOfIsUploaded = p.q.g0.a.g(_cursor, "is_uploaded");
            int _cursorIndexOfBackupId = p.q.g0.a.g(_cursor, "backup_id");
            int _cursorIndexOfSortFN = p.q.g0.a.g(_cursor, "sortFN");
            int _cursorIndexOfSortLN = p.q.g0.a.g(_cursor, "sortLN");
            int _cursorIndexOfSortCN = p.q.g0.a.g(_cursor, "sortCN");
            int _cursorIndexOfFirstName = p.q.g0.a.g(_cursor, "firstName");
            int _cursorIndexOfMiddleName = p.q.g0.a.g(_cursor, "middleName");
            int _cursorIndexOfSurname = p.q.g0.a.g(_cursor, "surname");
            int _cursorIndexOfNickname = p.q.g0.a.g(_cursor, "nickname");
            int _cursorIndexOfPhoneNumbers = p.q.g0.a.g(_cursor, "phoneNumbers");
            int _cursorIndexOfEmails = p.q.g0.a.g(_cursor, "emails");
            int _cursorIndexOfAddresses = p.q.g0.a.g(_cursor, "addresses");
            int _cursorIndexOfEvents = p.q.g0.a.g(_cursor, "events");
            int _cursorIndexOfOrganization = p.q.g0.a.g(_cursor, "organization");
            int _cursorIndexOfWebsites = p.q.g0.a.g(_cursor, "websites");
            // An empty table produces an empty list.
            ArrayList<ContactDataEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // As in the paged query, the constructor takes the names and the six JSON-decoded
                // columns. Everything else is set afterwards.
                ContactDataEntity _item = new ContactDataEntity(_cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName), _cursor.isNull(_cursorIndexOfMiddleName) ? null : _cursor.getString(_cursorIndexOfMiddleName), _cursor.isNull(_cursorIndexOfSurname) ? null : _cursor.getString(_cursorIndexOfSurname), _cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname), this.typeConverter.parseHints(_cursor.isNull(_cursorIndexOfPhoneNumbers) ? null : _cursor.getString(_cursorIndexOfPhoneNumbers)), this.typeConverter.parseSummaries(_cursor.isNull(_cursorIndexOfEmails) ? null : _cursor.getString(_cursorIndexOfEmails)), this.typeConverter.parseEntries(_cursor.isNull(_cursorIndexOfAddresses) ? null : _cursor.getString(_cursorIndexOfAddresses)), this.typeConverter.parseDetails(_cursor.isNull(_cursorIndexOfEvents) ? null : _cursor.getString(_cursorIndexOfEvents)), this.typeConverter.parseGroup(_cursor.isNull(_cursorIndexOfOrganization) ? null : _cursor.getString(_cursorIndexOfOrganization)), this.typeConverter.parseStrings(_cursor.isNull(_cursorIndexOfWebsites) ? null : _cursor.getString(_cursorIndexOfWebsites)));
                _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId)));
                _item.setCId(_cursor.getInt(_cursorIndexOfCId));
                _item.setPrefix(_cursor.isNull(_cursorIndexOfPrefix) ? null : _cursor.getString(_cursorIndexOfPrefix));
                _item.setSuffix(_cursor.isNull(_cursorIndexOfSuffix) ? null : _cursor.getString(_cursorIndexOfSuffix));
                _item.setPhotoUri(_cursor.isNull(_cursorIndexOfPhotoUri) ? null : _cursor.getString(_cursorIndexOfPhotoUri));
                _item.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
                _item.setStarred(_cursor.getInt(_cursorIndexOfStarred));
                _item.setContactId(_cursor.getInt(_cursorIndexOfContactId));
                _item.setThumbnailUri(_cursor.isNull(_cursorIndexOfThumbnailUri) ? null : _cursor.getString(_cursorIndexOfThumbnailUri));
                _item.setPhoto(_cursor.isNull(_cursorIndexOfPhoto) ? null : _cursor.getBlob(_cursorIndexOfPhoto));
                _item.setNotes(_cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes));
                _item.IMs = this.typeConverter.parseFolders(_cursor.isNull(_cursorIndexOfIMs) ? null : _cursor.getString(_cursorIndexOfIMs));
                _item.setMimetype(_cursor.isNull(_cursorIndexOfMimetype) ? null : _cursor.getString(_cursorIndexOfMimetype));
                _item.setRingtone(_cursor.isNull(_cursorIndexOfRingtone) ? null : _cursor.getString(_cursorIndexOfRingtone));
                _item.setRowType(_cursor.getInt(_cursorIndexOfRowType));
                // z starts as true and is set to false only when the stored selected value is 0.
                // Any other stored integer, such as 1 or 2, reads as selected.
                boolean z = true;
                if (_cursor.getInt(_cursorIndexOfSelected) == 0) {
                    z = false;
                }
                _item.setSelected(z);
                _item.setCheckboxEnabled(_cursor.getInt(_cursorIndexOfCheckboxEnabled) != 0);
                _item.setReason(_cursor.isNull(_cursorIndexOfReason) ? null : _cursor.getString(_cursorIndexOfReason));
                _item.setLFirstLastName(_cursor.isNull(_cursorIndexOfLFirstLastName) ? null : _cursor.getString(_cursorIndexOfLFirstLastName));
                _item.setLNameToDisplay(_cursor.isNull(_cursorIndexOfLNameToDisplay) ? null : _cursor.getString(_cursorIndexOfLNameToDisplay));
                _item.setLDisplayName(_cursor.isNull(_cursorIndexOfLDisplayName) ? null : _cursor.getString(_cursorIndexOfLDisplayName));
                // Unlike the paged query, this may be true, since uploaded rows are included here.
                _item.setUploaded(_cursor.getInt(_cursorIndexOfIsUploaded) != 0);
                _item.setBackup_id(_cursor.isNull(_cursorIndexOfBackupId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfBackupId)));
                _item.setSortFN(_cursor.isNull(_cursorIndexOfSortFN) ? null : _cursor.getString(_cursorIndexOfSortFN));
                _item.setSortLN(_cursor.isNull(_cursorIndexOfSortLN) ? null : _cursor.getString(_cursorIndexOfSortLN));
                _item.setSortCN(_cursor.isNull(_cursorIndexOfSortCN) ? null : _cursor.getString(_cursorIndexOfSortCN));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The finally block closes the cursor and returns the pooled query whether the loop
            // completes or throws.
            _cursor.close();
            sql.release();
        }
    }

    @Override // app.database.dao.ContactDataDao
    public List<Integer> getContactIds() {
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("Select id from contact_data_table", 0);
        this.__db.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.__db, sql, false, null);
        try {
            ArrayList<Integer> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Only column 0 exists in this projection. A NULL id is added as a null element
                // instead of being skipped, so the list size always equals the row count.
                _result.add(_cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0)));
            }
            return _result;
        } finally {
            _cursor.close();
            sql.release();
        }
    }

    @Override // app.database.dao.ContactDataDao
    public long insertContact(ContactDataEntity emp) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // insertAndReturnId runs bind and then the INSERT OR REPLACE. An exception here skips
            // setTransactionSuccessful, so endTransaction rolls the insert back.
            long rid = this.__insertionAdapterOfContactDataEntity.insertAndReturnId(emp);
            this.__db.setTransactionSuccessful();
            return rid;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.database.dao.ContactDataDao
    public ContactDataEntity getContact(int id) {
        // One parameter is bound, holding the requested id.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM contact_data_table WHERE id = ?", 1);
        sql.bindLong(1, id);
        this.__db.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.__db, sql, false, null);
        try {
            int _cursorIndexOfId = p.q.g0.a.g(_cursor, "id");
            int _cursorIndexOfCId = p.q.g0.a.g(_cursor, "cId");
            int _cursorIndexOfPrefix = p.q.g0.a.g(_cursor, "prefix");
            int _cursorIndexOfSuffix = p.q.g0.a.g(_cursor, "suffix");
            int _cursorIndexOfPhotoUri = p.q.g0.a.g(_cursor, "photoUri");
            int _cursorIndexOfSource = p.q.g0.a.g(_cursor, "source");
            int _cursorIndexOfStarred = p.q.g0.a.g(_cursor, "starred");
            int _cursorIndexOfContactId = p.q.g0.a.g(_cursor, "contactId");
            int _cursorIndexOfThumbnailUri = p.q.g0.a.g(_cursor, "thumbnailUri");
            int _cursorIndexOfPhoto = p.q.g0.a.g(_cursor, "photo");
            int _cursorIndexOfNotes = p.q.g0.a.g(_cursor, "notes");
            int _cursorIndexOfIMs = p.q.g0.a.g(_cursor, "ims");
            int _cursorIndexOfMimetype = p.q.g0.a.g(_cursor, "mimetype");
            int _cursorIndexOfRingtone = p.q.g0.a.g(_cursor, "ringtone");
            int _cursorIndexOfRowType = p.q.g0.a.g(_cursor, "rowType");
            int _cursorIndexOfSelected = p.q.g0.a.g(_cursor, "selected");
            int _cursorIndexOfCheckboxEnabled = p.q.g0.a.g(_cursor, "checkboxEnabled");
            int _cursorIndexOfReason = p.q.g0.a.g(_cursor, "reason");
            int _cursorIndexOfLFirstLastName = p.q.g0.a.g(_cursor, "lFirstLastName");
            int _cursorIndexOfLNameToDisplay = p.q.g0.a.g(_cursor, "lNameToDisplay");
            int _cursorIndexOfLDisplayName = p.q.g0.a.g(_cursor, "lDisplayName");
            int _cursorIndexOfIsUploaded = p.q.g0.a.g(_cursor, "is_uploaded");
            int _cursorIndexOfBackupId = p.q.g0.a.g(_cursor, "backup_id");
            int _cursorIndexOfSortFN = p.q.g0.a.g(_cursor, "sortFN");
            int _cursorIndexOfSortLN = p.q.g0.a.g(_cursor, "sortLN");
            int _cursorIndexOfSortCN = p.q.g0.a.g(_cursor, "sortCN");
            int _cursorIndexOfFirstName = p.q.g0.a.g(_cursor, "firstName");
            int _cursorIndexOfMiddleName = p.q.g0.a.g(_cursor, "middleName");
            int _cursorIndexOfSurname = p.q.g0.a.g(_cursor, "surname");
            int _cursorIndexOfNickname = p.q.g0.a.g(_cursor, "nickname");
            int _cursorIndexOfPhoneNumbers = p.q.g0.a.g(_cursor, "phoneNumbers");
            int _cursorIndexOfEmails = p.q.g0.a.g(_cursor, "emails");
            int _cursorIndexOfAddresses = p.q.g0.a.g(_cursor, "addresses");
            int _cursorIndexOfEvents = p.q.g0.a.g(_cursor, "events");
            int _cursorIndexOfOrganization = p.q.g0.a.g(_cursor, "organization");
            int _cursorIndexOfWebsites = p.q.g0.a.g(_cursor, "websites");
            // The result stays null unless the cursor has a first row, so callers must handle a
            // null return for an unknown id.
            ContactDataEntity _result = null;
            // Only the first row is read. Any further rows with the same id would be ignored.
            if (_cursor.moveToFirst()) {
                // The construction and setter sequence matches the list queries: the names and the
                // decoded JSON columns go to the constructor, and the remaining columns follow
                // through setters.
                ContactDataEntity contactDataEntity = new ContactDataEntity(_cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName), _cursor.isNull(_cursorIndexOfMiddleName) ? null : _cursor.getString(_cursorIndexOfMiddleName), _cursor.isNull(_cursorIndexOfSurname) ? null : _cursor.getString(_cursorIndexOfSurname), _cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname), this.typeConverter.parseHints(_cursor.isNull(_cursorIndexOfPhoneNumbers) ? null : _cursor.getString(_cursorIndexOfPhoneNumbers)), this.typeConverter.parseSummaries(_cursor.isNull(_cursorIndexOfEmails) ? null : _cursor.getString(_cursorIndexOfEmails)), this.typeConverter.parseEntries(_cursor.isNull(_cursorIndexOfAddresses) ? null : _cursor.getString(_cursorIndexOfAddresses)), this.typeConverter.parseDetails(_cursor.isNull(_cursorIndexOfEvents) ? null : _cursor.getString(_cursorIndexOfEvents)), this.typeConverter.parseGroup(_cursor.isNull(_cursorIndexOfOrganization) ? null : _cursor.getString(_cursorIndexOfOrganization)), this.typeConverter.parseStrings(_cursor.isNull(_cursorIndexOfWebsites) ? null : _cursor.getString(_cursorIndexOfWebsites)));
                _result = contactDataEntity;
                _result.setId(_cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId)));
                _result.setCId(_cursor.getInt(_cursorIndexOfCId));
                _result.setPrefix(_cursor.isNull(_cursorIndexOfPrefix) ? null : _cursor.getString(_cursorIndexOfPrefix));
                _result.setSuffix(_cursor.isNull(_cursorIndexOfSuffix) ? null : _cursor.getString(_cursorIndexOfSuffix));
                _result.setPhotoUri(_cursor.isNull(_cursorIndexOfPhotoUri) ? null : _cursor.getString(_cursorIndexOfPhotoUri));
                _result.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
                _result.setStarred(_cursor.getInt(_cursorIndexOfStarred));
                _result.setContactId(_cursor.getInt(_cursorIndexOfContactId));
                _result.setThumbnailUri(_cursor.isNull(_cursorIndexOfThumbnailUri) ? null : _cursor.getString(_cursorIndexOfThumbnailUri));
                _result.setPhoto(_cursor.isNull(_cursorIndexOfPhoto) ? null : _cursor.getBlob(_cursorIndexOfPhoto));
                _result.setNotes(_cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes));
                _result.IMs = this.typeConverter.parseFolders(_cursor.isNull(_cursorIndexOfIMs) ? null : _cursor.getString(_cursorIndexOfIMs));
                _result.setMimetype(_cursor.isNull(_cursorIndexOfMimetype) ? null : _cursor.getString(_cursorIndexOfMimetype));
                _result.setRingtone(_cursor.isNull(_cursorIndexOfRingtone) ? null : _cursor.getString(_cursorIndexOfRingtone));
                _result.setRowType(_cursor.getInt(_cursorIndexOfRowType));
                _result.setSelected(_cursor.getInt(_cursorIndexOfSelected) != 0);
                _result.setCheckboxEnabled(_cursor.getInt(_cursorIndexOfCheckboxEnabled) != 0);
                _result.setReason(_cursor.isNull(_cursorIndexOfReason) ? null : _cursor.getString(_cursorIndexOfReason));
                _result.setLFirstLastName(_cursor.isNull(_cursorIndexOfLFirstLastName) ? null : _cursor.getString(_cursorIndexOfLFirstLastName));
                _result.setLNameToDisplay(_cursor.isNull(_cursorIndexOfLNameToDisplay) ? null : _cursor.getString(_cursorIndexOfLNameToDisplay));
                _result.setLDisplayName(_cursor.isNull(_cursorIndexOfLDisplayName) ? null : _cursor.getString(_cursorIndexOfLDisplayName));
                _result.setUploaded(_cursor.getInt(_cursorIndexOfIsUploaded) != 0);
                _result.setBackup_id(_cursor.isNull(_cursorIndexOfBackupId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfBackupId)));
                _result.setSortFN(_cursor.isNull(_cursorIndexOfSortFN) ? null : _cursor.getString(_cursorIndexOfSortFN));
                _result.setSortLN(_cursor.isNull(_cursorIndexOfSortLN) ? null : _cursor.getString(_cursorIndexOfSortLN));
                _result.setSortCN(_cursor.isNull(_cursorIndexOfSortCN) ? null : _cursor.getString(_cursorIndexOfSortCN));
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released before the result, or any
            // exception, leaves the method.
            _cursor.close();
            sql.release();
        }
    }
}
