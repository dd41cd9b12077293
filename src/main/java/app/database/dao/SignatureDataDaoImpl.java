package app.database.dao;

import android.database.Cursor;

import app.database.model.AddressSignature;
import app.contact.model.Organization2;
import app.contacts.sync.Converters;

import com.fenratix.cleanup.api.response.Phones;
import com.fenratix.cleanup.database.entity.SignatureDataEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import p.v.m;
import p.x.a.f;

/**
 * Room-style DAO for signature_data_table. The insert binder, the INSERT column list and the
 * reader in getAllSignatures must all agree on the same 36 columns.
 */
public final class SignatureDataDaoImpl implements SignatureDao {
    public final p.v.i __db;
    public final m __deleteAllStatement;
    public final m __deleteByBatchIdStatement;
    public final p.v.e<SignatureDataEntity> __insertionAdapterOfSignatureDataEntity;
    public final Converters converters = new Converters();

    /**
     * The insert, delete-all and delete-by-batch statements are built once per DAO and reused by
     * every call.
     */
    public SignatureDataDaoImpl(p.v.i db) {
        this.__db = db;
        this.__insertionAdapterOfSignatureDataEntity = new p.v.e<SignatureDataEntity>(db) {
            @Override
            public void d(f statement, SignatureDataEntity signatureDataEntity) {
                // Parameter positions 1 to 36 follow the column order in the INSERT string below.
                // Adding, removing or reordering a column means changing the string, every index
                // here and the reader in getAllSignatures together.
                if (signatureDataEntity.getId() == null) {
                    statement.A(1);
                } else {
                    statement.r(1, signatureDataEntity.getId());
                }
                if (signatureDataEntity.getBatchId() == null) {
                    statement.A(2);
                } else {
                    statement.r(2, signatureDataEntity.getBatchId());
                }
                if (signatureDataEntity.getSyncStagingId() == null) {
                    statement.A(3);
                } else {
                    statement.r(3, signatureDataEntity.getSyncStagingId());
                }
                if (signatureDataEntity.getContactId() == null) {
                    statement.A(4);
                } else {
                    statement.r(4, signatureDataEntity.getContactId());
                }
                if (signatureDataEntity.getExternalSourceId() == null) {
                    statement.A(5);
                } else {
                    statement.r(5, signatureDataEntity.getExternalSourceId());
                }
                if (signatureDataEntity.getUserId() == null) {
                    statement.A(6);
                } else {
                    statement.r(6, signatureDataEntity.getUserId());
                }
                // Dates, counts and flags have no null branch because they are primitive values.
                // They are read back with getLong or getInt, also without a null check.
                statement.V(7, signatureDataEntity.getCreate_date());
                statement.V(8, signatureDataEntity.getUpdate_date());
                if (signatureDataEntity.getContactSearchKey() == null) {
                    statement.A(9);
                } else {
                    statement.r(9, signatureDataEntity.getContactSearchKey());
                }
                if (signatureDataEntity.getFirstName() == null) {
                    statement.A(10);
                } else {
                    statement.r(10, signatureDataEntity.getFirstName());
                }
                if (signatureDataEntity.getMiddleName() == null) {
                    statement.A(11);
                } else {
                    statement.r(11, signatureDataEntity.getMiddleName());
                }
                if (signatureDataEntity.getLastName() == null) {
                    statement.A(12);
                } else {
                    statement.r(12, signatureDataEntity.getLastName());
                }
                if (signatureDataEntity.getFullName() == null) {
                    statement.A(13);
                } else {
                    statement.r(13, signatureDataEntity.getFullName());
                }
                if (signatureDataEntity.getNickname() == null) {
                    statement.A(14);
                } else {
                    statement.r(14, signatureDataEntity.getNickname());
                }
                // Organization is stored as a JSON string and rebuilt by parseGroup when read. A
                // null result takes the same null branch as the plain fields.
                String json = SignatureDataDaoImpl.this.converters.toJson(signatureDataEntity.getOrganization());
                if (json == null) {
                    statement.A(15);
                } else {
                    statement.r(15, json);
                }
                if (signatureDataEntity.getTitle() == null) {
                    statement.A(16);
                } else {
                    statement.r(16, signatureDataEntity.getTitle());
                }
                if (signatureDataEntity.getSortKeyFirst() == null) {
                    statement.A(17);
                } else {
                    statement.r(17, signatureDataEntity.getSortKeyFirst());
                }
                if (signatureDataEntity.getSortKeyLast() == null) {
                    statement.A(18);
                } else {
                    statement.r(18, signatureDataEntity.getSortKeyLast());
                }
                statement.V(19, signatureDataEntity.getSuggestionCount());
                if (signatureDataEntity.getSuggestionRank() == null) {
                    statement.A(20);
                } else {
                    statement.r(20, signatureDataEntity.getSuggestionRank());
                }
                statement.V(21, signatureDataEntity.isConsolidated());
                statement.V(22, signatureDataEntity.isDuplicate());
                statement.V(23, signatureDataEntity.isUnmergeable());
                statement.V(24, signatureDataEntity.isManualMerged());
                statement.V(25, signatureDataEntity.getSuggestionSortDate());
                if (signatureDataEntity.getPhotoId() == null) {
                    statement.A(26);
                } else {
                    statement.r(26, signatureDataEntity.getPhotoId());
                }
                if (signatureDataEntity.getPhotoUrl() == null) {
                    statement.A(27);
                } else {
                    statement.r(27, signatureDataEntity.getPhotoUrl());
                }
                String phonesJson = SignatureDataDaoImpl.this.converters.phonesToJson(signatureDataEntity.getPhones());
                if (phonesJson == null) {
                    statement.A(28);
                } else {
                    statement.r(28, phonesJson);
                }
                // Emails and urls share the Phones element type, so they go through phonesToJson
                // and come back through parsePhones.
                String emailsJson = SignatureDataDaoImpl.this.converters.phonesToJson(signatureDataEntity.getEmails());
                if (emailsJson == null) {
                    statement.A(29);
                } else {
                    statement.r(29, emailsJson);
                }
                String urlJson = SignatureDataDaoImpl.this.converters.phonesToJson(signatureDataEntity.getUrl());
                if (urlJson == null) {
                    statement.A(30);
                } else {
                    statement.r(30, urlJson);
                }
                if (signatureDataEntity.getPrefix() == null) {
                    statement.A(31);
                } else {
                    statement.r(31, signatureDataEntity.getPrefix());
                }
                if (signatureDataEntity.getSuffix() == null) {
                    statement.A(32);
                } else {
                    statement.r(32, signatureDataEntity.getSuffix());
                }
                if (signatureDataEntity.getJobs() == null) {
                    statement.A(33);
                } else {
                    statement.r(33, signatureDataEntity.getJobs());
                }
                // The address list is serialized with the converters' gson directly rather than
                // through a named helper. The reader parses it back with the same gson and
                // itemListType, so both sides must change together.
                Converters converters = SignatureDataDaoImpl.this.converters;
                ArrayList<AddressSignature> addressSig = signatureDataEntity.getAddressSig();
                Objects.requireNonNull(converters);
                u.p.b.j.e(addressSig, "list");
                String addressSigJson = converters.gson.f(addressSig);
                if (addressSigJson == null) {
                    statement.A(34);
                } else {
                    statement.r(34, addressSigJson);
                }
                // Booleans are stored as 1 or 0. The reader treats any nonzero value as true, so a
                // stored 2 would read back as true.
                statement.V(35, signatureDataEntity.getSelected() ? 1L : 0L);
                statement.V(36, signatureDataEntity.getCheckboxEnabled() ? 1L : 0L);
            }

            @Override
            public String b() {
                // OR REPLACE means a row that conflicts on a unique constraint is replaced rather
                // than rejected. Re-inserting an entity overwrites the stored row.
                return "INSERT OR REPLACE INTO `signature_data_table` (`id`,`batchId`,`syncStagingId`,`contactId`,`externalSourceId`,`userId`,`create_date`,`update_date`,`contactSearchKey`,`firstName`,`middleName`,`lastName`,`fullName`,`nickname`,`organization`,`title`,`sortKeyFirst`,`sortKeyLast`,`suggestionCount`,`suggestionRank`,`isConsolidated`,`isDuplicate`,`isUnmergeable`,`isManualMerged`,`suggestionSortDate`,`photoId`,`photoUrl`,`phones`,`emails`,`url`,`prefix`,`suffix`,`jobs`,`addressSig`,`selected`,`checkboxEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.__deleteAllStatement = new m(db) {
            @Override
            public String b() {
                return "DELETE FROM signature_data_table";
            }
        };
        this.__deleteByBatchIdStatement = new m(db) {
            @Override
            public String b() {
                return "DELETE FROM signature_data_table where batchId = ?";
            }
        };
    }

    /**
     * Deletes every row whose batchId equals the given value, using the cached single-parameter
     * statement.
     */
    @Override
    public void deleteSignature(String str) {
        this.__db.b();
        f statement = this.__deleteByBatchIdStatement.a();
        statement.r(1, str);
        this.__db.c();
        // The finally block runs even when execution throws. This ends the call and returns the
        // statement to its cache, and the step before it is reached only on success.
        try {
            statement.u();
            this.__db.p();
        } finally {
            this.__db.g();
            this.__deleteByBatchIdStatement.c(statement);
        }
    }

    /**
     * Deletes rows whose id is in the list. The SQL text depends on the list size, so the
     * statement is compiled per call instead of being cached like the batchId delete.
     */
    @Override
    public void deleteSignatures(List<String> list) {
        this.__db.b();
        StringBuilder builder = new StringBuilder();
        builder.append("delete from signature_data_table where id IN (");
        // One placeholder per element is needed because the loop below binds positions 1 to
        // list.size(). For example, three ids bind positions 1, 2 and 3.
        p.v.o.c.a(builder, list.size());
        builder.append(")");
        f statement = this.__db.d(builder.toString());
        int index = 1;
        for (String str : list) {
            // A null element still uses up its position, so later elements keep their indexes. In
            // SQL, id IN (..., NULL) never matches a row through the NULL.
            if (str == null) {
                statement.A(index);
            } else {
                statement.r(index, str);
            }
            index++;
        }
        this.__db.c();
        try {
            statement.u();
            this.__db.p();
        } finally {
            this.__db.g();
        }
    }

    /**
     * The insert and the commit step run inside one try. A failing insert skips the success step,
     * and the finally block still ends the call.
     */
    @Override
    public long insertSignature(SignatureDataEntity signatureDataEntity) {
        this.__db.b();
        this.__db.c();
        try {
            long rowId = this.__insertionAdapterOfSignatureDataEntity.e(signatureDataEntity);
            this.__db.p();
            return rowId;
        } finally {
            this.__db.g();
        }
    }

    /**
     * Reads the whole table into memory. Each row becomes one entity, built in the same field
     * order as the constructor.
     */
    @Override
    public List<SignatureDataEntity> getAllSignatures() {
        p.v.k query = p.v.k.h("Select * from signature_data_table", 0);
        this.__db.b();
        Cursor cursor = p.v.o.b_2.a(this.__db, query, false, null);
        try {
            // Column indexes are looked up by name once, before the loop, so the reader does not
            // depend on the column order that SELECT * returns.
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
            // Presized to the row count, so adding rows never triggers a resize.
            ArrayList<SignatureDataEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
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
                // A NULL organization column is passed to parseGroup as null rather than skipped.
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
                ArrayList<Phones> phones = this.converters.parsePhones(cursor.isNull(phonesIndex) ? null : cursor.getString(phonesIndex));
                ArrayList<Phones> emails = this.converters.parsePhones(cursor.isNull(emailsIndex) ? null : cursor.getString(emailsIndex));
                ArrayList<Phones> urls = this.converters.parsePhones(cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex));
                String prefix = cursor.isNull(prefixIndex) ? null : cursor.getString(prefixIndex);
                String suffix = cursor.isNull(suffixIndex) ? null : cursor.getString(suffixIndex);
                String jobs = cursor.isNull(jobsIndex) ? null : cursor.getString(jobsIndex);
                String addressSigJson = cursor.isNull(addressSigIndex) ? null : cursor.getString(addressSigIndex);
                Converters converters = this.converters;
                Objects.requireNonNull(converters);
                u.p.b.j.e(addressSigJson, "value");
                // The address JSON is parsed with the same gson and itemListType that define the
                // list's element type. The cast assumes that type yields an ArrayList.
                ArrayList addressSig = (ArrayList) converters.gson.b(addressSigJson, converters.itemListType);
                boolean selected = cursor.getInt(selectedIndex) != 0;
                boolean checkboxEnabled = cursor.getInt(checkboxEnabledIndex) != 0;
                arrayList.add(new SignatureDataEntity(id, batchId, syncStagingId, contactId, externalSourceId, userId, createDate, updateDate, contactSearchKey, firstName, middleName, lastName, fullName, nickname, organization, title, sortKeyFirst, sortKeyLast, suggestionCount, suggestionRank, isConsolidated, isDuplicate, isUnmergeable, isManualMerged, suggestionSortDate, photoId, photoUrl, phones, emails, urls, prefix, suffix, jobs, addressSig, selected, checkboxEnabled));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.o();
        }
    }

    /**
     * Keeps only the listed ids and deletes every other row. If the list holds a null, id NOT IN
     * (..., NULL) is never true, so nothing is deleted. Rows whose id is NULL are never deleted
     * here either.
     */
    @Override
    public void removeSignatures(List<String> list) {
        this.__db.b();
        StringBuilder builder = new StringBuilder();
        builder.append("delete from signature_data_table where id NOT IN (");
        // One placeholder is written per element, matching the binding loop below.
        p.v.o.c.a(builder, list.size());
        builder.append(")");
        f statement = this.__db.d(builder.toString());
        int index = 1;
        for (String str : list) {
            if (str == null) {
                statement.A(index);
            } else {
                statement.r(index, str);
            }
            index++;
        }
        this.__db.c();
        try {
            statement.u();
            this.__db.p();
        } finally {
            this.__db.g();
        }
    }

    /**
     * Removes every row in the table, using the cached statement. The finally block returns that
     * statement even if execution fails.
     */
    @Override
    public void clearSignatures() {
        this.__db.b();
        f statement = this.__deleteAllStatement.a();
        this.__db.c();
        try {
            statement.u();
            this.__db.p();
        } finally {
            this.__db.g();
            this.__deleteAllStatement.c(statement);
        }
    }
}
