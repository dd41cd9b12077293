/*
 * Stores, reads and deletes contact rows in u_contact_data_table through a RoomDatabase, turning
 * each row into a UContactDataEntity and back. Writes go through one insertion adapter for whole
 * entities and through compiled statements reused between calls. Each write runs in its own
 * transaction, which is committed only when the statement finishes without throwing. Phone, email
 * and job lists are kept as text: the shared Converters instance writes them and parses them back
 * on every read. Rows whose is_uploaded equals 0 form the pending set that getUContacts pages
 * through and getNewOrUpdatedCount counts; updateUploadStatus puts every row back into that set,
 * and updateUContact sets the flag for the rows of one requestId.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.contacts.sync.Converters;

import com.fenratix.cleanup.api.request.Job;
import com.fenratix.cleanup.api.response.Phones;
import com.fenratix.cleanup.database.entity.UContactDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements UContactDao on the given database. Every method runs on the calling thread: the
 * readers open their own cursor and the writers their own transaction.
 */
public final class UContactDataDaoImpl implements UContactDao {
  /**
   * Database that every query, statement and transaction of this class runs against; the
   * constructor also hands it to the adapter and to the shared statements.
   */
  public final RoomDatabase __db;

  /**
   * Writes one entity per call with INSERT OR REPLACE, binding its twenty fields in column order.
   */
  public final EntityInsertionAdapter<UContactDataEntity> __insertionAdapterOfUContactDataEntity;

  /**
   * Created once per instance and used both by the bind code and by the readers, so the same
   * object that writes the phone, email and job text also parses it back.
   */
  public final Converters __converters = new Converters();

  /**
   * Reused delete-by-id statement; each call acquires it and must release it in a finally block so
   * the next call can take it again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteUContact;

  /**
   * Reused statement that sets cid and is_uploaded on every row with a given requestId.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateUContact;

  /**
   * Reused statement that resets is_uploaded to 0 on all rows; despite its name it deletes
   * nothing.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearUContacts;

  /**
   * Builds the insertion adapter and the three shared statements up front; the SQL text in each
   * createQuery is compiled only when a statement is acquired.
   */
  public UContactDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUContactDataEntity = new EntityInsertionAdapter<UContactDataEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides with an existing row on a unique or primary key
        // deletes that row and takes its place instead of failing the insert.
        return "INSERT OR REPLACE INTO `u_contact_data_table` (`id`,`contactId`,`cid`,`create_date`,`update_date`,`firstName`,`middleName`,`lastName`,`fullName`,`nickname`,`suggestionCount`,`suggestionRank`,`suggestionSortDate`,`phones`,`emails`,`jobs`,`iAmMe`,`isEmailScanContact`,`requestId`,`is_uploaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UContactDataEntity value) {
        // Placeholder numbers follow the column list above, from 1 for id to 20 for is_uploaded,
        // so adding or reordering a column means shifting every later index here and in the INSERT
        // text. Each nullable field binds SQL NULL instead of passing a null value to bindString
        // or bindLong.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getContactId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContactId());
        }
        if (value.getCid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCid());
        }
        // The two dates, suggestionCount and suggestionSortDate are bound directly, with no null
        // branch.
        stmt.bindLong(4, value.getCreate_date());
        stmt.bindLong(5, value.getUpdate_date());
        if (value.getFirstName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirstName());
        }
        if (value.getMiddleName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMiddleName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastName());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFullName());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNickname());
        }
        stmt.bindLong(11, value.getSuggestionCount());
        if (value.getSuggestionRank() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSuggestionRank());
        }
        stmt.bindLong(13, value.getSuggestionSortDate());
        final String _tmp;
        // Phones and emails both go through phonesToJson, matching the readers, which parse both
        // columns with parsePhones; a null result from the converter is stored as NULL.
        _tmp = __converters.phonesToJson(value.getPhones());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.phonesToJson(value.getEmails());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        final String _tmp_2;
        // Jobs are written through the converter's gson field rather than a converter method, and
        // read back with parseJob.
        _tmp_2 = __converters.gson.toJson(value.getJobs());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        final int _tmp_3;
        // Booleans are stored as integers, true as 1 and false as 0; the readers treat any nonzero
        // value as true.
        _tmp_3 = value.getIAmMe() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isEmailScanContact() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        if (value.getRequestId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRequestId());
        }
        if (value.is_uploaded() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.is_uploaded());
        }
      }
    };
    // Deletes the rows whose id equals the bound value; only deleteUContact acquires and releases
    // this statement.
    this.__preparedStmtOfDeleteUContact = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from u_contact_data_table where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUContact = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders bind in the order cid, is_uploaded, requestId, which is not the order of
        // updateUContact's parameters.
        final String _query = "UPDATE u_contact_data_table SET cid = ?, is_uploaded= ? WHERE requestId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearUContacts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no placeholders, so the same compiled statement is executed again as is, with
        // nothing to rebind.
        final String _query = "UPDATE u_contact_data_table SET is_uploaded= 0";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one entity inside a transaction and returns the row id of the insert. If
   * binding or the insert throws, endTransaction runs without setTransactionSuccessful and the
   * change is rolled back.
   */
  @Override
  public long insertUContact(final UContactDataEntity contactDataEntity) {
    // Room's guard that the caller is not inside a suspending transaction; every method here runs
    // this check before any blocking database work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the newly written row, or -1 when the insert reports that no row was
      // written.
      long _result = __insertionAdapterOfUContactDataEntity.insertAndReturnId(contactDataEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose id is in idList with one statement sized to the list. Example: [3, 7,
   * 9] yields "where id IN (?,?,?)" with 3, 7 and 9 bound at positions 1, 2 and 3. Because the
   * placeholder count changes with the list, the statement is compiled on every call rather than
   * taken from a shared one.
   */
  @Override
  public void deleteUContacts(final List<Integer> idList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("delete from u_contact_data_table where id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, idList.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (Integer _item : idList) {
      // A null entry binds SQL NULL, and id IN (NULL) is never true, so that entry removes
      // nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction starts; only its execution
    // happens inside the transaction.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of affected rows, which is discarded here, so
      // callers cannot tell how many ids matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the rows whose id equals uContact inside a transaction, reusing the shared delete
   * statement.
   */
  @Override
  public void deleteUContact(final int uContact) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUContact.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uContact);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in the same finally block after endTransaction, so the shared statement
      // is returned even when the delete throws.
      __preparedStmtOfDeleteUContact.release(_stmt);
    }
  }

  /**
   * Sets cid and the upload status on all rows whose requestId equals the id argument; zero, one
   * or several rows may change. The arguments bind as cid at 1, status at 2 and id at 3 to match
   * the SQL, so swapping id and status at a call site would match different rows.
   */
  @Override
  public void updateUContact(final String cid, final String id, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUContact.acquire();
    int _argIndex = 1;
    if (cid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cid);
    }
    _argIndex = 2;
    _stmt.bindString(_argIndex, status);
    _argIndex = 3;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUContact.release(_stmt);
    }
  }

  /**
   * Writes 0 to is_uploaded on every row. After that, getUContacts and getNewOrUpdatedCount, which
   * both filter on is_uploaded=0, match the whole table.
   */
  @Override
  public void updateUploadStatus() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUContacts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearUContacts.release(_stmt);
    }
  }

  /**
   * Returns one page of the rows whose is_uploaded is 0: it skips offset rows and returns at most
   * limit rows. Example: limit 50 with offset 100 gives the 101st to 150th matching rows, and an
   * offset past the last match gives an empty list. In SQLite a negative limit sets no upper
   * bound.
   */
  @Override
  public List<UContactDataEntity> getUContacts(final int limit, final int offset) {
    final String _sql = "SELECT * FROM u_contact_data_table WHERE is_uploaded=0 LIMIT ? OFFSET ?";
    // Takes a pooled query object sized for two arguments. It must be released after use, and the
    // finally block does this after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The value obtained for each column name is computed once, before the loop, and used as
      // that field's column position on every row.
      final int _cursorIndexOfId = p.q.g0.a.g(_cursor, "id");
      final int _cursorIndexOfContactId = p.q.g0.a.g(_cursor, "contactId");
      final int _cursorIndexOfCid = p.q.g0.a.g(_cursor, "cid");
      final int _cursorIndexOfCreateDate = p.q.g0.a.g(_cursor, "create_date");
      final int _cursorIndexOfUpdateDate = p.q.g0.a.g(_cursor, "update_date");
      final int _cursorIndexOfFirstName = p.q.g0.a.g(_cursor, "firstName");
      final int _cursorIndexOfMiddleName = p.q.g0.a.g(_cursor, "middleName");
      final int _cursorIndexOfLastName = p.q.g0.a.g(_cursor, "lastName");
      final int _cursorIndexOfFullName = p.q.g0.a.g(_cursor, "fullName");
      final int _cursorIndexOfNickname = p.q.g0.a.g(_cursor, "nickname");
      final int _cursorIndexOfSuggestionCount = p.q.g0.a.g(_cursor, "suggestionCount");
      final int _cursorIndexOfSuggestionRank = p.q.g0.a.g(_cursor, "suggestionRank");
      final int _cursorIndexOfSuggestionSortDate = p.q.g0.a.g(_cursor, "suggestionSortDate");
      final int _cursorIndexOfPhones = p.q.g0.a.g(_cursor, "phones");
      final int _cursorIndexOfEmails = p.q.g0.a.g(_cursor, "emails");
      final int _cursorIndexOfJobs = p.q.g0.a.g(_cursor, "jobs");
      final int _cursorIndexOfIAmMe = p.q.g0.a.g(_cursor, "iAmMe");
      final int _cursorIndexOfIsEmailScanContact = p.q.g0.a.g(_cursor, "isEmailScanContact");
      final int _cursorIndexOfRequestId = p.q.g0.a.g(_cursor, "requestId");
      final int _cursorIndexOfIsUploaded = p.q.g0.a.g(_cursor, "is_uploaded");
      // The list is presized to the cursor's row count, and rows are added in the order the cursor
      // returns them.
      final List<UContactDataEntity> _result = new ArrayList<UContactDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UContactDataEntity _item;
        final Integer _tmpId;
        // Nullable columns are checked with isNull first, so a NULL id becomes a Java null rather
        // than a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        }
        final String _tmpCid;
        if (_cursor.isNull(_cursorIndexOfCid)) {
          _tmpCid = null;
        } else {
          _tmpCid = _cursor.getString(_cursorIndexOfCid);
        }
        final long _tmpCreate_date;
        // These four columns are read straight into primitives, without a null check.
        _tmpCreate_date = _cursor.getLong(_cursorIndexOfCreateDate);
        final long _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getLong(_cursorIndexOfUpdateDate);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpMiddleName;
        if (_cursor.isNull(_cursorIndexOfMiddleName)) {
          _tmpMiddleName = null;
        } else {
          _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final int _tmpSuggestionCount;
        _tmpSuggestionCount = _cursor.getInt(_cursorIndexOfSuggestionCount);
        final String _tmpSuggestionRank;
        if (_cursor.isNull(_cursorIndexOfSuggestionRank)) {
          _tmpSuggestionRank = null;
        } else {
          _tmpSuggestionRank = _cursor.getString(_cursorIndexOfSuggestionRank);
        }
        final long _tmpSuggestionSortDate;
        _tmpSuggestionSortDate = _cursor.getLong(_cursorIndexOfSuggestionSortDate);
        final ArrayList<Phones> _tmpPhones;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPhones)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPhones);
        }
        // The phones and emails text both go to parsePhones, including when the column was NULL
        // and a null string is passed in; the job text goes to parseJob the same way.
        _tmpPhones = __converters.parsePhones(_tmp);
        final ArrayList<Phones> _tmpEmails;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEmails)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEmails);
        }
        _tmpEmails = __converters.parsePhones(_tmp_1);
        final Job _tmpJobs;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfJobs)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfJobs);
        }
        _tmpJobs = __converters.parseJob(_tmp_2);
        final boolean _tmpIAmMe;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIAmMe);
        // Example: a stored 1 gives true, 0 gives false, and any other nonzero number also gives
        // true.
        _tmpIAmMe = _tmp_3 != 0;
        final boolean _tmpIsEmailScanContact;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsEmailScanContact);
        _tmpIsEmailScanContact = _tmp_4 != 0;
        final String _tmpRequestId;
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _tmpRequestId = null;
        } else {
          _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        final String _tmpIs_uploaded;
        if (_cursor.isNull(_cursorIndexOfIsUploaded)) {
          _tmpIs_uploaded = null;
        } else {
          _tmpIs_uploaded = _cursor.getString(_cursorIndexOfIsUploaded);
        }
        // Constructor arguments follow the same twenty-column order as the INSERT, so a column
        // added to the table needs a matching change here, in both other readers and in bind.
        _item = new UContactDataEntity(_tmpId,_tmpContactId,_tmpCid,_tmpCreate_date,_tmpUpdate_date,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpFullName,_tmpNickname,_tmpSuggestionCount,_tmpSuggestionRank,_tmpSuggestionSortDate,_tmpPhones,_tmpEmails,_tmpJobs,_tmpIAmMe,_tmpIsEmailScanContact,_tmpRequestId,_tmpIs_uploaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, and both steps run
      // even if building an entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row whose cid equals key, or null when none matches. If several rows share that
   * cid, only the first one the cursor yields is mapped.
   */
  @Override
  public UContactDataEntity getUContactByKey(final String key) {
    final String _sql = "SELECT * FROM u_contact_data_table WHERE cid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = p.q.g0.a.g(_cursor, "id");
      final int _cursorIndexOfContactId = p.q.g0.a.g(_cursor, "contactId");
      final int _cursorIndexOfCid = p.q.g0.a.g(_cursor, "cid");
      final int _cursorIndexOfCreateDate = p.q.g0.a.g(_cursor, "create_date");
      final int _cursorIndexOfUpdateDate = p.q.g0.a.g(_cursor, "update_date");
      final int _cursorIndexOfFirstName = p.q.g0.a.g(_cursor, "firstName");
      final int _cursorIndexOfMiddleName = p.q.g0.a.g(_cursor, "middleName");
      final int _cursorIndexOfLastName = p.q.g0.a.g(_cursor, "lastName");
      final int _cursorIndexOfFullName = p.q.g0.a.g(_cursor, "fullName");
      final int _cursorIndexOfNickname = p.q.g0.a.g(_cursor, "nickname");
      final int _cursorIndexOfSuggestionCount = p.q.g0.a.g(_cursor, "suggestionCount");
      final int _cursorIndexOfSuggestionRank = p.q.g0.a.g(_cursor, "suggestionRank");
      final int _cursorIndexOfSuggestionSortDate = p.q.g0.a.g(_cursor, "suggestionSortDate");
      final int _cursorIndexOfPhones = p.q.g0.a.g(_cursor, "phones");
      final int _cursorIndexOfEmails = p.q.g0.a.g(_cursor, "emails");
      final int _cursorIndexOfJobs = p.q.g0.a.g(_cursor, "jobs");
      final int _cursorIndexOfIAmMe = p.q.g0.a.g(_cursor, "iAmMe");
      final int _cursorIndexOfIsEmailScanContact = p.q.g0.a.g(_cursor, "isEmailScanContact");
      final int _cursorIndexOfRequestId = p.q.g0.a.g(_cursor, "requestId");
      final int _cursorIndexOfIsUploaded = p.q.g0.a.g(_cursor, "is_uploaded");
      final UContactDataEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        }
        final String _tmpCid;
        if (_cursor.isNull(_cursorIndexOfCid)) {
          _tmpCid = null;
        } else {
          _tmpCid = _cursor.getString(_cursorIndexOfCid);
        }
        final long _tmpCreate_date;
        _tmpCreate_date = _cursor.getLong(_cursorIndexOfCreateDate);
        final long _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getLong(_cursorIndexOfUpdateDate);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpMiddleName;
        if (_cursor.isNull(_cursorIndexOfMiddleName)) {
          _tmpMiddleName = null;
        } else {
          _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final int _tmpSuggestionCount;
        _tmpSuggestionCount = _cursor.getInt(_cursorIndexOfSuggestionCount);
        final String _tmpSuggestionRank;
        if (_cursor.isNull(_cursorIndexOfSuggestionRank)) {
          _tmpSuggestionRank = null;
        } else {
          _tmpSuggestionRank = _cursor.getString(_cursorIndexOfSuggestionRank);
        }
        final long _tmpSuggestionSortDate;
        _tmpSuggestionSortDate = _cursor.getLong(_cursorIndexOfSuggestionSortDate);
        final ArrayList<Phones> _tmpPhones;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPhones)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPhones);
        }
        _tmpPhones = __converters.parsePhones(_tmp);
        final ArrayList<Phones> _tmpEmails;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEmails)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEmails);
        }
        _tmpEmails = __converters.parsePhones(_tmp_1);
        final Job _tmpJobs;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfJobs)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfJobs);
        }
        _tmpJobs = __converters.parseJob(_tmp_2);
        final boolean _tmpIAmMe;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIAmMe);
        _tmpIAmMe = _tmp_3 != 0;
        final boolean _tmpIsEmailScanContact;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsEmailScanContact);
        _tmpIsEmailScanContact = _tmp_4 != 0;
        final String _tmpRequestId;
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _tmpRequestId = null;
        } else {
          _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        final String _tmpIs_uploaded;
        if (_cursor.isNull(_cursorIndexOfIsUploaded)) {
          _tmpIs_uploaded = null;
        } else {
          _tmpIs_uploaded = _cursor.getString(_cursorIndexOfIsUploaded);
        }
        _result = new UContactDataEntity(_tmpId,_tmpContactId,_tmpCid,_tmpCreate_date,_tmpUpdate_date,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpFullName,_tmpNickname,_tmpSuggestionCount,_tmpSuggestionRank,_tmpSuggestionSortDate,_tmpPhones,_tmpEmails,_tmpJobs,_tmpIAmMe,_tmpIsEmailScanContact,_tmpRequestId,_tmpIs_uploaded);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows still pending with is_uploaded 0, the same filter getUContacts pages through.
   * COUNT(id) skips rows whose id is NULL.
   */
  @Override
  public int getNewOrUpdatedCount() {
    final String _sql = "SELECT COUNT(id) FROM u_contact_data_table WHERE is_uploaded=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A COUNT aggregate always yields one row, so the 0 branch is only a fallback for an empty
      // cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with the given id, or null when no row has it.
   */
  @Override
  public UContactDataEntity getUContactById(final long id) {
    final String _sql = "SELECT * FROM u_contact_data_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = p.q.g0.a.g(_cursor, "id");
      final int _cursorIndexOfContactId = p.q.g0.a.g(_cursor, "contactId");
      final int _cursorIndexOfCid = p.q.g0.a.g(_cursor, "cid");
      final int _cursorIndexOfCreateDate = p.q.g0.a.g(_cursor, "create_date");
      final int _cursorIndexOfUpdateDate = p.q.g0.a.g(_cursor, "update_date");
      final int _cursorIndexOfFirstName = p.q.g0.a.g(_cursor, "firstName");
      final int _cursorIndexOfMiddleName = p.q.g0.a.g(_cursor, "middleName");
      final int _cursorIndexOfLastName = p.q.g0.a.g(_cursor, "lastName");
      final int _cursorIndexOfFullName = p.q.g0.a.g(_cursor, "fullName");
      final int _cursorIndexOfNickname = p.q.g0.a.g(_cursor, "nickname");
      final int _cursorIndexOfSuggestionCount = p.q.g0.a.g(_cursor, "suggestionCount");
      final int _cursorIndexOfSuggestionRank = p.q.g0.a.g(_cursor, "suggestionRank");
      final int _cursorIndexOfSuggestionSortDate = p.q.g0.a.g(_cursor, "suggestionSortDate");
      final int _cursorIndexOfPhones = p.q.g0.a.g(_cursor, "phones");
      final int _cursorIndexOfEmails = p.q.g0.a.g(_cursor, "emails");
      final int _cursorIndexOfJobs = p.q.g0.a.g(_cursor, "jobs");
      final int _cursorIndexOfIAmMe = p.q.g0.a.g(_cursor, "iAmMe");
      final int _cursorIndexOfIsEmailScanContact = p.q.g0.a.g(_cursor, "isEmailScanContact");
      final int _cursorIndexOfRequestId = p.q.g0.a.g(_cursor, "requestId");
      final int _cursorIndexOfIsUploaded = p.q.g0.a.g(_cursor, "is_uploaded");
      final UContactDataEntity _result;
      // Only the first row is mapped; any further rows with the same id are ignored.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        }
        final String _tmpCid;
        if (_cursor.isNull(_cursorIndexOfCid)) {
          _tmpCid = null;
        } else {
          _tmpCid = _cursor.getString(_cursorIndexOfCid);
        }
        final long _tmpCreate_date;
        _tmpCreate_date = _cursor.getLong(_cursorIndexOfCreateDate);
        final long _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getLong(_cursorIndexOfUpdateDate);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpMiddleName;
        if (_cursor.isNull(_cursorIndexOfMiddleName)) {
          _tmpMiddleName = null;
        } else {
          _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final int _tmpSuggestionCount;
        _tmpSuggestionCount = _cursor.getInt(_cursorIndexOfSuggestionCount);
        final String _tmpSuggestionRank;
        if (_cursor.isNull(_cursorIndexOfSuggestionRank)) {
          _tmpSuggestionRank = null;
        } else {
          _tmpSuggestionRank = _cursor.getString(_cursorIndexOfSuggestionRank);
        }
        final long _tmpSuggestionSortDate;
        _tmpSuggestionSortDate = _cursor.getLong(_cursorIndexOfSuggestionSortDate);
        final ArrayList<Phones> _tmpPhones;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPhones)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPhones);
        }
        _tmpPhones = __converters.parsePhones(_tmp);
        final ArrayList<Phones> _tmpEmails;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEmails)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEmails);
        }
        _tmpEmails = __converters.parsePhones(_tmp_1);
        final Job _tmpJobs;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfJobs)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfJobs);
        }
        _tmpJobs = __converters.parseJob(_tmp_2);
        final boolean _tmpIAmMe;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIAmMe);
        _tmpIAmMe = _tmp_3 != 0;
        final boolean _tmpIsEmailScanContact;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsEmailScanContact);
        _tmpIsEmailScanContact = _tmp_4 != 0;
        final String _tmpRequestId;
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _tmpRequestId = null;
        } else {
          _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        final String _tmpIs_uploaded;
        if (_cursor.isNull(_cursorIndexOfIsUploaded)) {
          _tmpIs_uploaded = null;
        } else {
          _tmpIs_uploaded = _cursor.getString(_cursorIndexOfIsUploaded);
        }
        // Uses the same field order as the other two readers; all three mapping blocks must be
        // kept in step with each other and with bind.
        _result = new UContactDataEntity(_tmpId,_tmpContactId,_tmpCid,_tmpCreate_date,_tmpUpdate_date,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpFullName,_tmpNickname,_tmpSuggestionCount,_tmpSuggestionRank,_tmpSuggestionSortDate,_tmpPhones,_tmpEmails,_tmpJobs,_tmpIAmMe,_tmpIsEmailScanContact,_tmpRequestId,_tmpIs_uploaded);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
