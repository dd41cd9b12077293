/*
 * Stores and reads account rows in accounts_table through a Room database handle. The constructor
 * builds three reusable SQL pieces: an insert-or-replace adapter that maps each AccountsEntity
 * getter to a numbered placeholder, a statement that deletes every row, and a job-status update
 * keyed by externalPrincipalId. Each write method calls assertNotMainThread, runs its statement
 * inside a transaction and marks the transaction successful only after the statement returns, so a
 * thrown exception ends it without commit. getAll reads every row back into new entities, turning
 * the stored 0/1 integers into booleans.
 */
package app.database.dao;

import android.database.Cursor;

import com.fenratix.cleanup.database.entity.AccountsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountsDaoImpl implements AccountsDao {
    // Shared database handle; every method below uses it for the thread check, the transaction and
    // the query.
    public final RoomDatabase __db;

    // Because its SQL is INSERT OR REPLACE, an entity that collides with an existing row on a
    // unique constraint replaces that row instead of failing.
    public final EntityInsertionAdapter<AccountsEntity> __insertionAdapterOfAccountsEntity;

    // Compiled once and reused: each caller acquires it, runs it and releases it in a finally
    // block.
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllAccounts;

    public final SharedSQLiteStatement __preparedStmtOfUpdateJobStatus;

    public AccountsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAccountsEntity = new EntityInsertionAdapter<AccountsEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes placeholder indexes 1 to 10 used in bind below, so a
                // new column must be added in both places at the same position.
                return "INSERT OR REPLACE INTO `accounts_table` (`externalPrincipalId`,`userId`,`oAuthUserId`,`contextType`,`createdOn`,`updatedOn`,`jobStatus`,`totalContacts`,`hasPendingDelete`,`selected`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AccountsEntity value) {
                // Each nullable string is bound through bindNull when absent, so the column stores
                // SQL NULL, and getAll turns that back into a null field.
                if (value.getExternalPrincipalId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getExternalPrincipalId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getOAuthUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOAuthUserId());
                }
                if (value.getContextType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContextType());
                }
                if (value.getCreatedOn() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCreatedOn());
                }
                if (value.getUpdatedOn() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUpdatedOn());
                }
                if (value.getJobStatus() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getJobStatus());
                }
                // The contact count has no null branch and is widened to a long for bindLong.
                stmt.bindLong(8, value.getTotalContacts());
                final int _tmp;
                // SQLite has no boolean type, so true is stored as 1 and false as 0; getAll maps
                // any nonzero value back to true.
                _tmp = value.getHasPendingDelete() ? 1 : 0;
                stmt.bindLong(9, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getSelected() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);
            }
        };
        this.__preparedStmtOfDeleteAllAccounts = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM accounts_table";
                return _query;
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfUpdateJobStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new status and placeholder 2 the account id; update binds
                // them in that order.
                final String _query = "UPDATE accounts_table SET jobStatus = ? WHERE externalPrincipalId = ?";
                return _query;
            }
        };
    }

    @Override
    public long insertAccount(final AccountsEntity accountsEntity) {
        // Room's check throws when called on the main thread, keeping blocking disk work off the
        // UI thread.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Returns the row id SQLite reports for the inserted row; with REPLACE, a replaced row
            // comes back as a newly inserted one.
            long origin = __insertionAdapterOfAccountsEntity.insertAndReturnId(accountsEntity);
            // Marked successful before returning; if the insert throws, this line is skipped and
            // endTransaction in the finally block ends the transaction without committing.
            __db.setTransactionSuccessful();
            return origin;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllAccounts() {
        __db.assertNotMainThread();
        // The statement is acquired before the transaction and released after endTransaction, in
        // the finally block, so it returns to reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAccounts.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllAccounts.release(_stmt);
        }
    }

    @Override
    public void update(String galAccountId, String jobStatus) {
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateJobStatus.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, jobStatus);
        _argIndex = 2;
        _stmt.bindString(_argIndex, galAccountId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateJobStatus.release(_stmt);
        }
    }

    @Override
    public List<AccountsEntity> getAll() {
        // The query takes no arguments, hence the 0 in acquire; the statement is released in the
        // finally block after the cursor closes.
        final String _sql = "Select * from accounts_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        // Runs the query without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Every column position is looked up once by name before the loop, so the loop reads
            // each row by index.
            final int _cursorIndexOfExternalPrincipalId = p.q.g0.a.g(_cursor, "externalPrincipalId");
            final int _cursorIndexOfUserId = p.q.g0.a.g(_cursor, "userId");
            final int _cursorIndexOfOAuthUserId = p.q.g0.a.g(_cursor, "oAuthUserId");
            final int _cursorIndexOfContextType = p.q.g0.a.g(_cursor, "contextType");
            final int _cursorIndexOfCreatedOn = p.q.g0.a.g(_cursor, "createdOn");
            final int _cursorIndexOfUpdatedOn = p.q.g0.a.g(_cursor, "updatedOn");
            final int _cursorIndexOfJobStatus = p.q.g0.a.g(_cursor, "jobStatus");
            final int _cursorIndexOfTotalContacts = p.q.g0.a.g(_cursor, "totalContacts");
            final int _cursorIndexOfHasPendingDelete = p.q.g0.a.g(_cursor, "hasPendingDelete");
            final int _cursorIndexOfSelected = p.q.g0.a.g(_cursor, "selected");
            // Sized by the row count; an empty table yields an empty list, never null.
            final List<AccountsEntity> _result = new ArrayList<AccountsEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AccountsEntity _item;
                final String _tmpExternalPrincipalId;
                // The isNull check keeps a NULL column as a null string instead of reading it.
                if (_cursor.isNull(_cursorIndexOfExternalPrincipalId)) {
                    _tmpExternalPrincipalId = null;
                } else {
                    _tmpExternalPrincipalId = _cursor.getString(_cursorIndexOfExternalPrincipalId);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpOAuthUserId;
                if (_cursor.isNull(_cursorIndexOfOAuthUserId)) {
                    _tmpOAuthUserId = null;
                } else {
                    _tmpOAuthUserId = _cursor.getString(_cursorIndexOfOAuthUserId);
                }
                final String _tmpContextType;
                if (_cursor.isNull(_cursorIndexOfContextType)) {
                    _tmpContextType = null;
                } else {
                    _tmpContextType = _cursor.getString(_cursorIndexOfContextType);
                }
                final String _tmpCreatedOn;
                if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                    _tmpCreatedOn = null;
                } else {
                    _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
                }
                final String _tmpUpdatedOn;
                if (_cursor.isNull(_cursorIndexOfUpdatedOn)) {
                    _tmpUpdatedOn = null;
                } else {
                    _tmpUpdatedOn = _cursor.getString(_cursorIndexOfUpdatedOn);
                }
                final String _tmpJobStatus;
                if (_cursor.isNull(_cursorIndexOfJobStatus)) {
                    _tmpJobStatus = null;
                } else {
                    _tmpJobStatus = _cursor.getString(_cursorIndexOfJobStatus);
                }
                final int _tmpTotalContacts;
                _tmpTotalContacts = _cursor.getInt(_cursorIndexOfTotalContacts);
                final boolean _tmpHasPendingDelete;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasPendingDelete);
                // Reverses the 1/0 encoding used by bind: a stored 1 gives true, 0 gives false.
                _tmpHasPendingDelete = _tmp != 0;
                final boolean _tmpSelected;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
                _tmpSelected = _tmp_1 != 0;
                // The argument order must match the AccountsEntity constructor exactly, since all
                // seven leading arguments are strings and a swap would still compile.
                _item = new AccountsEntity(_tmpExternalPrincipalId,_tmpUserId,_tmpOAuthUserId,_tmpContextType,_tmpCreatedOn,_tmpUpdatedOn,_tmpJobStatus,_tmpTotalContacts,_tmpHasPendingDelete,_tmpSelected);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query statement released even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
