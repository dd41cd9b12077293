/*
 * Stores, deletes and lists backup records in backup_table through a Room database handle. The
 * constructor builds an insert-or-replace adapter binding each BackupEntity getter to a numbered
 * placeholder, plus a delete statement keyed by id. The insert and delete methods call
 * assertNotMainThread, run inside a transaction and commit only when the statement returns
 * normally. getBackups reads every row, newest backup_time first, into new entities and maps
 * stored 0/1 integers back to booleans.
 */
package app.database.dao;

import android.database.Cursor;

import com.fenratix.cleanup.database.entity.BackupEntity;

import java.util.ArrayList;
import java.util.List;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BackupDaoImpl implements BackupDao {
    // Shared database handle used by every method for the thread check, the transaction and the
    // query.
    public final RoomDatabase __db;

    // Its INSERT OR REPLACE SQL makes an insert that collides with an existing row on a unique
    // constraint replace that row.
    public final EntityInsertionAdapter<BackupEntity> __insertionAdapterOfBackupEntity;

    // Compiled once and reused; deleteBackupById acquires it and releases it in a finally block.
    public final SharedSQLiteStatement __preparedStmtOfDeleteBackup;

    public BackupDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBackupEntity = new EntityInsertionAdapter<BackupEntity>(__db) {
            @Override
            public String createQuery() {
                // Column order fixes placeholder indexes 1 to 8 used in bind; note that the field
                // read as backup path is written to the `path` column and the JSON path to
                // `jsonpath`.
                return "INSERT OR REPLACE INTO `backup_table` (`id`,`backup_name`,`backup_time`,`total_contact`,`path`,`jsonpath`,`selected`,`checkBoxEnabled`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BackupEntity value) {
                // The id is a nullable Integer, so a missing id is bound as SQL NULL rather than
                // unboxed, which would throw.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getBackupName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBackupName());
                }
                // Time and contact count have no null branch and are bound directly as longs.
                stmt.bindLong(3, value.getBackupTime());
                stmt.bindLong(4, value.getTotalContact());
                if (value.getBackupPath() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBackupPath());
                }
                if (value.getBackupJSONPath() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBackupJSONPath());
                }
                final int _tmp;
                // Booleans are stored as 1 or 0, because SQLite has no boolean type.
                _tmp = value.getSelected() ? 1 : 0;
                stmt.bindLong(7, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getCheckBoxEnabled() ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
            }
        };
        this.__preparedStmtOfDeleteBackup = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM backup_table WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public long insertBackup(final BackupEntity backupEntity) {
        __db.assertNotMainThread();
        // Room throws on the main thread here; the insert runs in a transaction that
        // endTransaction rolls back if the insert throws before setTransactionSuccessful.
        __db.beginTransaction();
        try {
            // Returns the row id SQLite reports for the new or replacing row.
            long origin = __insertionAdapterOfBackupEntity.insertAndReturnId(backupEntity);
            __db.setTransactionSuccessful();
            return origin;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteBackupById(int id) {
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBackup.acquire();
        int _argIndex = 1;
        // The int id is widened to a long for the single placeholder; an id with no matching row
        // deletes nothing and raises no error.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction in the finally block, so the statement is reusable
            // even after a failed delete.
            __preparedStmtOfDeleteBackup.release(_stmt);
        }
    }

    @Override
    public List<BackupEntity> getBackups() {
        // Descending order puts the newest backup first: rows with backup_time 200 and 100 come
        // back as 200, then 100.
        final String _sql = "SELECT * FROM backup_table ORDER BY backup_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name, so the loop reads each row by index.
            final int _cursorIndexOfId = p.q.g0.a.g(_cursor, "id");
            final int _cursorIndexOfBackupName = p.q.g0.a.g(_cursor, "backup_name");
            final int _cursorIndexOfBackupTime = p.q.g0.a.g(_cursor, "backup_time");
            final int _cursorIndexOfTotalContact = p.q.g0.a.g(_cursor, "total_contact");
            final int _cursorIndexOfBackupPath = p.q.g0.a.g(_cursor, "path");
            final int _cursorIndexOfBackupJSONPath = p.q.g0.a.g(_cursor, "jsonpath");
            final int _cursorIndexOfSelected = p.q.g0.a.g(_cursor, "selected");
            final int _cursorIndexOfCheckBoxEnabled = p.q.g0.a.g(_cursor, "checkBoxEnabled");
            // Sized by the row count; no rows gives an empty list, not null.
            final List<BackupEntity> _result = new ArrayList<BackupEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BackupEntity _item;
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    // A non-null id is read as an int and boxed; a NULL id stays null.
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpBackupName;
                if (_cursor.isNull(_cursorIndexOfBackupName)) {
                    _tmpBackupName = null;
                } else {
                    _tmpBackupName = _cursor.getString(_cursorIndexOfBackupName);
                }
                final long _tmpBackupTime;
                _tmpBackupTime = _cursor.getLong(_cursorIndexOfBackupTime);
                final int _tmpTotalContact;
                _tmpTotalContact = _cursor.getInt(_cursorIndexOfTotalContact);
                final String _tmpBackupPath;
                if (_cursor.isNull(_cursorIndexOfBackupPath)) {
                    _tmpBackupPath = null;
                } else {
                    _tmpBackupPath = _cursor.getString(_cursorIndexOfBackupPath);
                }
                final String _tmpBackupJSONPath;
                if (_cursor.isNull(_cursorIndexOfBackupJSONPath)) {
                    _tmpBackupJSONPath = null;
                } else {
                    _tmpBackupJSONPath = _cursor.getString(_cursorIndexOfBackupJSONPath);
                }
                final boolean _tmpSelected;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSelected);
                // Any nonzero stored value becomes true, reversing the 1/0 encoding written by
                // bind.
                _tmpSelected = _tmp != 0;
                final boolean _tmpCheckBoxEnabled;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfCheckBoxEnabled);
                _tmpCheckBoxEnabled = _tmp_1 != 0;
                // Argument order must match the BackupEntity constructor.
                _item = new BackupEntity(_tmpId,_tmpBackupName,_tmpBackupTime,_tmpTotalContact,_tmpBackupPath,_tmpBackupJSONPath,_tmpSelected,_tmpCheckBoxEnabled);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
