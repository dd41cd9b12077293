/*
 * Stores and loads signature records in signature_data_table through Room, turning each
 * SignatureDataEntity into 36 column values and back. Inserts go through a prebuilt insertion
 * adapter whose bind step fills placeholders in the order of its column list, while organization,
 * phones, emails, url and addressSig are stored as JSON text via the shared Converters instance.
 * Reads walk a cursor and rebuild entities with the same converters, so the text written on insert
 * is what the read path parses. Every public method checks it is off the main thread, and each
 * write runs inside its own transaction.
 */
package app.database.dao;

import android.database.Cursor;

import app.contact.model.AddressSig;
import app.contact.model.Organization2;
import app.contacts.sync.Converters;

import com.fenratix.cleanup.api.response.Phones;
import com.fenratix.cleanup.database.entity.SignatureDataEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SignatureDataDaoImpl implements SignatureDao {
    /**
     * Database handle used for the thread check, for transactions and for compiling the per-call
     * IN and NOT IN deletes.
     */
    public final RoomDatabase __db;
    /**
     * Compiled once per DAO and reused: callers acquire it, execute, then release it so the next
     * call can reuse the same statement.
     */
    public final SharedSQLiteStatement __deleteAllStatement;
    public final SharedSQLiteStatement __deleteByBatchIdStatement;
    /**
     * Holds the INSERT OR REPLACE statement and the bind logic; insertSignature is its only user
     * here.
     */
    public final EntityInsertionAdapter<SignatureDataEntity> __insertionAdapterOfSignatureDataEntity;
    /**
     * One instance serves both the bind step and getAllSignatures, so JSON written for a column is
     * parsed back by the matching converter method.
     */
    public final Converters converters = new Converters();

    public SignatureDataDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfSignatureDataEntity = new EntityInsertionAdapter<SignatureDataEntity>(db) {
            // Fills the 36 placeholders of createQuery by position. Nullable strings bind NULL
            // when absent, numeric getters bind as longs, and the two booleans become 1 or 0.
            // Adding or moving a column means shifting every index after it here, in the column
            // list, and in the constructor call in getAllSignatures.
            @Override
            public void bind(SupportSQLiteStatement statement, SignatureDataEntity signatureDataEntity) {
                if (signatureDataEntity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, signatureDataEntity.getId());
                }
                if (signatureDataEntity.getBatchId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, signatureDataEntity.getBatchId());
                }
                if (signatureDataEntity.getSyncStagingId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, signatureDataEntity.getSyncStagingId());
                }
                if (signatureDataEntity.getContactId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, signatureDataEntity.getContactId());
                }
                if (signatureDataEntity.getExternalSourceId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, signatureDataEntity.getExternalSourceId());
                }
                if (signatureDataEntity.getUserId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, signatureDataEntity.getUserId());
                }
                // Both dates are primitive longs, so they need no null branch and always get a
                // value.
                statement.bindLong(7, signatureDataEntity.getCreate_date());
                statement.bindLong(8, signatureDataEntity.getUpdate_date());
                if (signatureDataEntity.getContactSearchKey() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, signatureDataEntity.getContactSearchKey());
                }
                if (signatureDataEntity.getFirstName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, signatureDataEntity.getFirstName());
                }
                if (signatureDataEntity.getMiddleName() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, signatureDataEntity.getMiddleName());
                }
                if (signatureDataEntity.getLastName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, signatureDataEntity.getLastName());
                }
                if (signatureDataEntity.getFullName() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, signatureDataEntity.getFullName());
                }
                if (signatureDataEntity.getNickname() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, signatureDataEntity.getNickname());
                }
                // Organization is stored as JSON text; a null result from toJson leaves the column
                // NULL, which getAllSignatures hands back to parseGroup.
                String json = SignatureDataDaoImpl.this.converters.toJson(signatureDataEntity.getOrganization());
                if (json == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, json);
                }
                if (signatureDataEntity.getTitle() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, signatureDataEntity.getTitle());
                }
                if (signatureDataEntity.getSortKeyFirst() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, signatureDataEntity.getSortKeyFirst());
                }
                if (signatureDataEntity.getSortKeyLast() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, signatureDataEntity.getSortKeyLast());
                }
                // Bound as a long but read back with getInt in getAllSignatures.
                statement.bindLong(19, signatureDataEntity.getSuggestionCount());
                if (signatureDataEntity.getSuggestionRank() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, signatureDataEntity.getSuggestionRank());
                }
                // The four flag getters go straight to bindLong and are read back with getInt, so
                // they hold numeric values rather than true or false.
                statement.bindLong(21, signatureDataEntity.isConsolidated());
                statement.bindLong(22, signatureDataEntity.isDuplicate());
                statement.bindLong(23, signatureDataEntity.isUnmergeable());
                statement.bindLong(24, signatureDataEntity.isManualMerged());
                statement.bindLong(25, signatureDataEntity.getSuggestionSortDate());
                if (signatureDataEntity.getPhotoId() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, signatureDataEntity.getPhotoId());
                }
                if (signatureDataEntity.getPhotoUrl() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, signatureDataEntity.getPhotoUrl());
                }
                // Phones, emails and url all go through phonesToJson and come back through
                // parsePhones, so all three are lists of Phones.
                String phonesJson = SignatureDataDaoImpl.this.converters.phonesToJson(signatureDataEntity.getPhones());
                if (phonesJson == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, phonesJson);
                }
                String emailsJson = SignatureDataDaoImpl.this.converters.phonesToJson(signatureDataEntity.getEmails());
                if (emailsJson == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, emailsJson);
                }
                String urlJson = SignatureDataDaoImpl.this.converters.phonesToJson(signatureDataEntity.getUrl());
                if (urlJson == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, urlJson);
                }
                if (signatureDataEntity.getPrefix() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, signatureDataEntity.getPrefix());
                }
                if (signatureDataEntity.getSuffix() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, signatureDataEntity.getSuffix());
                }
                if (signatureDataEntity.getJobs() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, signatureDataEntity.getJobs());
                }
                // addressSig skips a converter method and uses the converters' gson directly.
                Converters converters = SignatureDataDaoImpl.this.converters;
                ArrayList<AddressSig> addressSig = signatureDataEntity.getAddressSig();
                Objects.requireNonNull(converters);
                // The entity must carry a non-null addressSig list, because this check throws on
                // null before anything reaches the statement; an empty list is still written.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addressSig, "list");
                String addressSigJson = converters.gson.toJson(addressSig);
                if (addressSigJson == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, addressSigJson);
                }
                // Booleans are stored as 1 or 0; the read path treats any non-zero value as true.
                statement.bindLong(35, signatureDataEntity.getSelected() ? 1L : 0L);
                statement.bindLong(36, signatureDataEntity.getCheckboxEnabled() ? 1L : 0L);
            }

            // OR REPLACE means a row that hits a unique constraint is replaced instead of making
            // the insert fail. The 36 question marks line up one-to-one with the bind indices
            // above.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `signature_data_table` (`id`,`batchId`,`syncStagingId`,`contactId`,`externalSourceId`,`userId`,`create_date`,`update_date`,`contactSearchKey`,`firstName`,`middleName`,`lastName`,`fullName`,`nickname`,`organization`,`title`,`sortKeyFirst`,`sortKeyLast`,`suggestionCount`,`suggestionRank`,`isConsolidated`,`isDuplicate`,`isUnmergeable`,`isManualMerged`,`suggestionSortDate`,`photoId`,`photoUrl`,`phones`,`emails`,`url`,`prefix`,`suffix`,`jobs`,`addressSig`,`selected`,`checkboxEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        // Removes every row with no parameters, so acquire needs no binding before execution.
        this.__deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM signature_data_table";
            }
        };
        // Its single placeholder is bound by deleteByBatchId before each execution.
        this.__deleteByBatchIdStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM signature_data_table where batchId = ?";
            }
        };
    }

    /**
     * Acquires the shared statement, binds the batch id, and deletes inside a transaction. For
     * batchId "b1", every row whose batchId equals "b1" is removed. release sits in the finally
     * block so the statement goes back to the shared holder even when the delete throws.
     */
    @Override
    public void deleteByBatchId(String str) {
        this.__db.assertNotMainThread();
        SupportSQLiteStatement statement = this.__deleteByBatchIdStatement.acquire();
        statement.bindString(1, str);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__deleteByBatchIdStatement.release(statement);
        }
    }

    /**
     * Deletes rows whose id is in the list. The SQL is built on each call because the placeholder
     * count follows the list size: for ["a","b","c"] the text ends in "id IN (?,?,?)" and a, b, c
     * bind to positions 1 to 3. A null entry binds NULL, which equals no id, so it removes
     * nothing.
     */
    @Override
    public void deleteSignatures(List<String> list) {
        this.__db.assertNotMainThread();
        StringBuilder builder = new StringBuilder();
        builder.append("delete from signature_data_table where id IN (");
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        SupportSQLiteStatement statement = this.__db.compileStatement(builder.toString());
        // Statement parameters are 1-based, so binding starts at 1 and advances once per list
        // element, keeping positions in step with the placeholders.
        int index = 1;
        for (String str : list) {
            if (str == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, str);
            }
            index++;
        }
        // endTransaction commits only if setTransactionSuccessful ran; if the delete throws, the
        // transaction is rolled back.
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Inserts or replaces one entity and returns the row id from insertAndReturnId. If the insert
     * throws, the transaction is never marked successful, so endTransaction rolls it back.
     */
    @Override
    public long insertSignature(SignatureDataEntity signatureDataEntity) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            long rowId = this.__insertionAdapterOfSignatureDataEntity.insertAndReturnId(signatureDataEntity);
            this.__db.setTransactionSuccessful();
            return rowId;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Loads every row into a new list; an empty table yields an empty list, not null.
     */
    @Override
    public List<SignatureDataEntity> getAllSignatures() {
        // The query has no parameters, hence an argument count of 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from signature_data_table", 0);
        this.__db.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Each column name is looked up once before the loop, and the stored values serve as
            // the column positions in every per-row read below.
            int idIndex = p.q.g0.a.g(cursor, "id");
            int batchIdIndex = p.q.g0.a.g(cursor, "batchId");
            int syncStagingIdIndex = p.q.g0.a.g(cursor, "syncStagingId");
            int contactIdIndex = p.q.g0.a.g(cursor, "contactId");
            int externalSourceIdIndex = p.q.g0.a.g(cursor, "externalSourceId");
            int userIdIndex = p.q.g0.a.g(cursor, "userId");
            int createDateIndex = p.q.g0.a.g(cursor, "create_date");
            int updateDateIndex = p.q.g0.a.g(cursor, "update_date");
            int contactSearchKeyIndex = p.q.g0.a.g(cursor, "contactSearchKey");
            int firstNameIndex = p.q.g0.a.g(cursor, "firstName");
            int middleNameIndex = p.q.g0.a.g(cursor, "middleName");
            int lastNameIndex = p.q.g0.a.g(cursor, "lastName");
            int fullNameIndex = p.q.g0.a.g(cursor, "fullName");
            int nicknameIndex = p.q.g0.a.g(cursor, "nickname");
            int organizationIndex = p.q.g0.a.g(cursor, "organization");
            int titleIndex = p.q.g0.a.g(cursor, "title");
            int sortKeyFirstIndex = p.q.g0.a.g(cursor, "sortKeyFirst");
            int sortKeyLastIndex = p.q.g0.a.g(cursor, "sortKeyLast");
            int suggestionCountIndex = p.q.g0.a.g(cursor, "suggestionCount");
            int suggestionRankIndex = p.q.g0.a.g(cursor, "suggestionRank");
            int isConsolidatedIndex = p.q.g0.a.g(cursor, "isConsolidated");
            int isDuplicateIndex = p.q.g0.a.g(cursor, "isDuplicate");
            int isUnmergeableIndex = p.q.g0.a.g(cursor, "isUnmergeable");
            int isManualMergedIndex = p.q.g0.a.g(cursor, "isManualMerged");
            int suggestionSortDateIndex = p.q.g0.a.g(cursor, "suggestionSortDate");
            int photoIdIndex = p.q.g0.a.g(cursor, "photoId");
            int photoUrlIndex = p.q.g0.a.g(cursor, "photoUrl");
            int phonesIndex = p.q.g0.a.g(cursor, "phones");
            int emailsIndex = p.q.g0.a.g(cursor, "emails");
            int urlIndex = p.q.g0.a.g(cursor, "url");
            int prefixIndex = p.q.g0.a.g(cursor, "prefix");
            int suffixIndex = p.q.g0.a.g(cursor, "suffix");
            int jobsIndex = p.q.g0.a.g(cursor, "jobs");
            int addressSigIndex = p.q.g0.a.g(cursor, "addressSig");
            int selectedIndex = p.q.g0.a.g(cursor, "selected");
            int checkboxEnabledIndex = p.q.g0.a.g(cursor, "checkboxEnabled");
            // The list is presized to the cursor's row count so adding rows does not regrow it.
            ArrayList<SignatureDataEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each nullable text column is checked with isNull first and maps to null when the
                // stored value is NULL.
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String batchId = cursor.isNull(batchIdIndex) ? null : cursor.getString(batchIdIndex);
                String syncStagingId = cursor.isNull(syncStagingIdIndex) ? null : cursor.getString(syncStagingIdIndex);
                String contactId = cursor.isNull(contactIdIndex) ? null : cursor.getString(contactIdIndex);
                String externalSourceId = cursor.isNull(externalSourceIdIndex) ? null : cursor.getString(externalSourceIdIndex);
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                long createDate = cursor.getLong(createDateIndex);
                long updateDate = cursor.getLong(updateDateIndex);
                String contactSearchKey = cursor.isNull(contactSearchKeyIndex) ? null : cursor.getString(contactSearchKeyIndex);
                String firstName = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
                String middleName = cursor.isNull(middleNameIndex) ? null : cursor.getString(middleNameIndex);
                String lastName = cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex);
                String fullName = cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex);
                String nickname = cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex);
                // The organization JSON, or null for a NULL column, is handed to parseGroup to
                // rebuild the Organization2 object.
                Organization2 organization = this.converters.parseGroup(cursor.isNull(organizationIndex) ? null : cursor.getString(organizationIndex));
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String sortKeyFirst = cursor.isNull(sortKeyFirstIndex) ? null : cursor.getString(sortKeyFirstIndex);
                String sortKeyLast = cursor.isNull(sortKeyLastIndex) ? null : cursor.getString(sortKeyLastIndex);
                int suggestionCount = cursor.getInt(suggestionCountIndex);
                String suggestionRank = cursor.isNull(suggestionRankIndex) ? null : cursor.getString(suggestionRankIndex);
                int isConsolidated = cursor.getInt(isConsolidatedIndex);
                int isDuplicate = cursor.getInt(isDuplicateIndex);
                int isUnmergeable = cursor.getInt(isUnmergeableIndex);
                int isManualMerged = cursor.getInt(isManualMergedIndex);
                long suggestionSortDate = cursor.getLong(suggestionSortDateIndex);
                String photoId = cursor.isNull(photoIdIndex) ? null : cursor.getString(photoIdIndex);
                String photoUrl = cursor.isNull(photoUrlIndex) ? null : cursor.getString(photoUrlIndex);
                // Phones, emails and url text are each rebuilt with parsePhones, matching the
                // phonesToJson calls in the bind step.
                ArrayList<Phones> phones = this.converters.parsePhones(cursor.isNull(phonesIndex) ? null : cursor.getString(phonesIndex));
                ArrayList<Phones> emails = this.converters.parsePhones(cursor.isNull(emailsIndex) ? null : cursor.getString(emailsIndex));
                ArrayList<Phones> urls = this.converters.parsePhones(cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex));
                String prefix = cursor.isNull(prefixIndex) ? null : cursor.getString(prefixIndex);
                String suffix = cursor.isNull(suffixIndex) ? null : cursor.getString(suffixIndex);
                String jobs = cursor.isNull(jobsIndex) ? null : cursor.getString(jobsIndex);
                // addressSig is read as raw text and parsed here with the converters' gson and
                // itemListType.
                String addressSigJson = cursor.isNull(addressSigIndex) ? null : cursor.getString(addressSigIndex);
                Converters converters = this.converters;
                Objects.requireNonNull(converters);
                // The addressSig column must not be NULL: this check throws on null, ending the
                // whole read, though the finally block still closes the cursor. Text like "[]"
                // parses to an empty list.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addressSigJson, "value");
                ArrayList addressSig = (ArrayList) converters.gson.fromJson(addressSigJson, converters.itemListType);
                // Any non-zero stored value reads as true, so 1 gives true and 0 gives false.
                boolean selected = cursor.getInt(selectedIndex) != 0;
                boolean checkboxEnabled = cursor.getInt(checkboxEnabledIndex) != 0;
                // Constructor arguments follow the same order as the insert column list, from id
                // through checkboxEnabled.
                arrayList.add(new SignatureDataEntity(id, batchId, syncStagingId, contactId, externalSourceId, userId, createDate, updateDate, contactSearchKey, firstName, middleName, lastName, fullName, nickname, organization, title, sortKeyFirst, sortKeyLast, suggestionCount, suggestionRank, isConsolidated, isDuplicate, isUnmergeable, isManualMerged, suggestionSortDate, photoId, photoUrl, phones, emails, urls, prefix, suffix, jobs, addressSig, selected, checkboxEnabled));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query here frees both even when a converter
            // throws partway through the rows.
            cursor.close();
            query.release();
        }
    }

    /**
     * Keeps only rows whose id is in the list and deletes all others. With ids a, b, c stored and
     * the list ["a"], rows b and c go. Rows with a NULL id are kept, and a null entry in the list
     * makes NOT IN unknown for every id not in the list, so nothing is deleted.
     */
    @Override
    public void removeSignatures(List<String> list) {
        this.__db.assertNotMainThread();
        StringBuilder builder = new StringBuilder();
        builder.append("delete from signature_data_table where id NOT IN (");
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        SupportSQLiteStatement statement = this.__db.compileStatement(builder.toString());
        int index = 1;
        for (String str : list) {
            if (str == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, str);
            }
            index++;
        }
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Empties the table within one transaction using the shared statement, releasing it in finally
     * so it can be reused.
     */
    @Override
    public void deleteAllSignatures() {
        this.__db.assertNotMainThread();
        SupportSQLiteStatement statement = this.__deleteAllStatement.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__deleteAllStatement.release(statement);
        }
    }
}
