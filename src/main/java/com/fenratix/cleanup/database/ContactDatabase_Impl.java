/*
 * Defines, checks and serves the SQLite store behind ContactDatabase, which holds six tables:
 * contacts, backups, contact data, signature data, accounts and u-contact data. createOpenHelper
 * wraps a RoomOpenHelper delegate that creates the tables for a new file, drops them for a
 * destructive migration, attaches change tracking on each open, and compares each table's live
 * shape with the expected one before the database is used. The same six table names recur in the
 * invalidation tracker, in the create, drop and clear paths, and in validation, so a change to any
 * table has to be made in every one of those places. The DAO accessors build one implementation
 * per DAO type on first use and share it with all callers, using double-checked locking on this
 * instance. clearAllTables empties every table in a single transaction and then reclaims file
 * space.
 */
package com.fenratix.cleanup.database;

import android.content.Context;

import app.database.dao.AccountsDao;
import app.database.dao.AccountsDaoImpl;
import app.database.dao.BackupDao;
import app.database.dao.BackupDaoImpl;
import app.database.dao.ContactDataDao;
import app.database.dao.ContactDataDaoImpl;
import app.database.dao.MarkerDao;
import app.database.dao.SignatureDao;
import app.database.dao.SignatureDataDaoImpl;
import app.database.dao.UContactDao;
import app.database.dao.UContactDataDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Implements the schema hooks and DAO accessors that RoomDatabase and ContactDatabase declare. The
 * base class calls the hooks while it initialises and opens the database, and application code
 * calls the accessors.
 */
public final class ContactDatabase_Impl extends ContactDatabase {
  /**
   * Cached DAO, null until backupDao() first runs. It is volatile so that a thread that sees a
   * non-null value also sees a fully built object, which the unlocked first check in the accessor
   * depends on.
   */
  public volatile BackupDao _backupDao;

  /**
   * Same lazy, volatile cache as _backupDao, filled by contactDao().
   */
  public volatile ContactDataDao _contactDataDao;

  /**
   * Same lazy cache, filled by groupDao().
   */
  public volatile SignatureDao _signatureDao;

  /**
   * Same lazy cache, filled by accountsDao().
   */
  public volatile AccountsDao _accountsDao;

  /**
   * Same lazy cache, filled by jobDao().
   */
  public volatile UContactDao _uContactDao;

  /**
   * Lists the six tables whose writes are tracked for observers. The names must match the CREATE
   * TABLE names exactly, and a query that observes a table missing from this list cannot be
   * tracked.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No table is paired with a shadow table, so the map is empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so there are no view-to-table links to expand.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker gets this database so it can work on the connection that onOpen later hands it
    // through internalInitInvalidationTracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "contacts_table","backup_table","contact_data_table","signature_data_table","accounts_table","u_contact_data_table");
  }

  /**
   * Wires the schema delegate below into a platform open helper. The helper returned here backs
   * getOpenHelper(), which clearAllTables uses to get its writable connection.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) fixes the schema version this code expects. Opening a file at another version
    // goes through the configured migrations or, if destructive fallback is allowed, through
    // dropAllTables followed by createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs for a fresh database file. Every statement uses IF NOT EXISTS, so rerunning it after
      // dropAllTables, or on a partly built file, does not fail on tables that are already
      // present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Apart from id, only photo, ringtone and backup_id may be null; every other column is NOT
        // NULL, so each insert must supply them. AUTOINCREMENT stops SQLite from reusing the ids
        // of deleted rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contacts_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `prefix` TEXT NOT NULL, `first_name` TEXT NOT NULL, `middle_name` TEXT NOT NULL, `surname` TEXT NOT NULL, `suffix` TEXT NOT NULL, `nickname` TEXT NOT NULL, `photo` BLOB, `phone_numbers` TEXT NOT NULL, `emails` TEXT NOT NULL, `events` TEXT NOT NULL, `starred` INTEGER NOT NULL, `addresses` TEXT NOT NULL, `source` TEXT NOT NULL, `contactId` INTEGER NOT NULL, `notes` TEXT NOT NULL, `company` TEXT NOT NULL, `job_position` TEXT NOT NULL, `websites` TEXT NOT NULL, `ims` TEXT NOT NULL, `ringtone` TEXT, `is_uploaded` INTEGER NOT NULL, `backup_id` INTEGER)");
        // onValidateSchema expects this index by name and by uniqueness, so removing or renaming
        // it here without doing the same there makes validation fail.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_contacts_table_id` ON `contacts_table` (`id`)");
        // Every column except id is NOT NULL. The column is spelled checkBoxEnabled here but
        // checkboxEnabled in contact_data_table and signature_data_table, and validation compares
        // names exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `backup_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `backup_name` TEXT NOT NULL, `backup_time` INTEGER NOT NULL, `total_contact` INTEGER NOT NULL, `path` TEXT NOT NULL, `jsonpath` TEXT NOT NULL, `selected` INTEGER NOT NULL, `checkBoxEnabled` INTEGER NOT NULL)");
        // Same by-name dependency on validation as index_contacts_table_id.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_backup_table_id` ON `backup_table` (`id`)");
        // id is an INTEGER PRIMARY KEY without AUTOINCREMENT. A null id on insert takes one past
        // the current largest, and an id freed by deleting the highest row can be handed out
        // again. The nullable columns are id, photo, ringtone, backup_id and organization.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_data_table` (`id` INTEGER, `cId` INTEGER NOT NULL, `prefix` TEXT NOT NULL, `suffix` TEXT NOT NULL, `photoUri` TEXT NOT NULL, `source` TEXT NOT NULL, `starred` INTEGER NOT NULL, `contactId` INTEGER NOT NULL, `thumbnailUri` TEXT NOT NULL, `photo` BLOB, `notes` TEXT NOT NULL, `ims` TEXT NOT NULL, `mimetype` TEXT NOT NULL, `ringtone` TEXT, `rowType` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `checkboxEnabled` INTEGER NOT NULL, `reason` TEXT NOT NULL, `lFirstLastName` TEXT NOT NULL, `lNameToDisplay` TEXT NOT NULL, `lDisplayName` TEXT NOT NULL, `is_uploaded` INTEGER NOT NULL, `backup_id` INTEGER, `sortFN` TEXT NOT NULL, `sortLN` TEXT NOT NULL, `sortCN` TEXT NOT NULL, `firstName` TEXT NOT NULL, `middleName` TEXT NOT NULL, `surname` TEXT NOT NULL, `nickname` TEXT NOT NULL, `phoneNumbers` TEXT NOT NULL, `emails` TEXT NOT NULL, `addresses` TEXT NOT NULL, `events` TEXT NOT NULL, `organization` TEXT, `websites` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_contact_data_table_id` ON `contact_data_table` (`id`)");
        // Keyed by a TEXT id declared NOT NULL, so callers must supply the key themselves. No
        // extra index is created, which matches the empty index set in validation, and
        // organization is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `signature_data_table` (`id` TEXT NOT NULL, `batchId` TEXT NOT NULL, `syncStagingId` TEXT NOT NULL, `contactId` TEXT NOT NULL, `externalSourceId` TEXT NOT NULL, `userId` TEXT NOT NULL, `create_date` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `contactSearchKey` TEXT NOT NULL, `firstName` TEXT NOT NULL, `middleName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `nickname` TEXT NOT NULL, `organization` TEXT, `title` TEXT NOT NULL, `sortKeyFirst` TEXT NOT NULL, `sortKeyLast` TEXT NOT NULL, `suggestionCount` INTEGER NOT NULL, `suggestionRank` TEXT NOT NULL, `isConsolidated` INTEGER NOT NULL, `isDuplicate` INTEGER NOT NULL, `isUnmergeable` INTEGER NOT NULL, `isManualMerged` INTEGER NOT NULL, `suggestionSortDate` INTEGER NOT NULL, `photoId` TEXT NOT NULL, `photoUrl` TEXT NOT NULL, `phones` TEXT NOT NULL, `emails` TEXT NOT NULL, `url` TEXT NOT NULL, `prefix` TEXT NOT NULL, `suffix` TEXT NOT NULL, `jobs` TEXT NOT NULL, `addressSig` TEXT NOT NULL, `selected` INTEGER NOT NULL, `checkboxEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by externalPrincipalId, with every column NOT NULL and no index beyond the primary
        // key. createdOn and updatedOn are stored as TEXT, not as INTEGER like the date columns
        // elsewhere.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `accounts_table` (`externalPrincipalId` TEXT NOT NULL, `userId` TEXT NOT NULL, `oAuthUserId` TEXT NOT NULL, `contextType` TEXT NOT NULL, `createdOn` TEXT NOT NULL, `updatedOn` TEXT NOT NULL, `jobStatus` TEXT NOT NULL, `totalContacts` INTEGER NOT NULL, `hasPendingDelete` INTEGER NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`externalPrincipalId`))");
        // is_uploaded is TEXT here, while contacts_table and contact_data_table declare the
        // same-named column as INTEGER. Besides id, jobs is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `u_contact_data_table` (`id` INTEGER, `contactId` TEXT NOT NULL, `cid` TEXT NOT NULL, `create_date` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `middleName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `nickname` TEXT NOT NULL, `suggestionCount` INTEGER NOT NULL, `suggestionRank` TEXT NOT NULL, `suggestionSortDate` INTEGER NOT NULL, `phones` TEXT NOT NULL, `emails` TEXT NOT NULL, `jobs` TEXT, `iAmMe` INTEGER NOT NULL, `isEmailScanContact` INTEGER NOT NULL, `requestId` TEXT NOT NULL, `is_uploaded` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_u_contact_data_table_id` ON `u_contact_data_table` (`id`)");
        // room_master_table keeps the identity string that RoomOpenHelper reads back on later
        // opens to confirm the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at key 42. The string must equal the first hash
        // argument passed to RoomOpenHelper below, or the next open sees a mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1af8f7171ed28d2c038e290d70f97f0e')");
      }

      // Used when the open helper falls back to a destructive migration. It drops only the six app
      // tables, not room_master_table, and RoomOpenHelper then rebuilds them through
      // createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets a file that lacks some of these tables still drop the rest without an
        // error.
        _db.execSQL("DROP TABLE IF EXISTS `contacts_table`");
        _db.execSQL("DROP TABLE IF EXISTS `backup_table`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_data_table`");
        _db.execSQL("DROP TABLE IF EXISTS `signature_data_table`");
        _db.execSQL("DROP TABLE IF EXISTS `accounts_table`");
        _db.execSQL("DROP TABLE IF EXISTS `u_contact_data_table`");
        // Callbacks are told only after every table is gone, so an onDestructiveMigration handler
        // sees the emptied state. mCallbacks can be null, hence the check.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      // Forwards the first-creation event to registered callbacks. The tables already exist by
      // this point, because createAllTables runs before it.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // A null mCallbacks means no callbacks were registered, so nothing is called.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after any creation, upgrade and schema check.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised and before callbacks run, so
        // anything they trigger uses this connection.
        mDatabase = _db;
        // Installs the tracker's bookkeeping on this connection. Without it, changes to the tables
        // listed in createInvalidationTracker would not reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      // Rebuilds the expected shape of each table and reads the live one with TableInfo.read.
      // Tables are checked in creation order and the method returns at the first mismatch, so
      // later tables go unchecked in that call. A true result with a null message means all six
      // matched.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 23 equals the number of puts below. The Column arguments are name, SQL type,
        // NOT NULL flag, primary-key position (1 for the key column, 0 otherwise) and default
        // value, followed by a trailing 1 that every column shares.
        final HashMap<String, TableInfo.Column> _columnsContactsTable = new HashMap<String, TableInfo.Column>(23);
        // The NOT NULL flag is false because the DDL declares id INTEGER PRIMARY KEY without NOT
        // NULL. Setting it to true would fail validation against tables built by createAllTables.
        _columnsContactsTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsContactsTable.put("prefix", new TableInfo.Column("prefix", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("middle_name", new TableInfo.Column("middle_name", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("surname", new TableInfo.Column("surname", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("suffix", new TableInfo.Column("suffix", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
        // Nullable, matching the BLOB column declared without NOT NULL above.
        _columnsContactsTable.put("photo", new TableInfo.Column("photo", "BLOB", false, 0, null, 1));
        _columnsContactsTable.put("phone_numbers", new TableInfo.Column("phone_numbers", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("emails", new TableInfo.Column("emails", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("events", new TableInfo.Column("events", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("starred", new TableInfo.Column("starred", "INTEGER", true, 0, null, 1));
        _columnsContactsTable.put("addresses", new TableInfo.Column("addresses", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 0, null, 1));
        _columnsContactsTable.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("company", new TableInfo.Column("company", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("job_position", new TableInfo.Column("job_position", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("websites", new TableInfo.Column("websites", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("ims", new TableInfo.Column("ims", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("ringtone", new TableInfo.Column("ringtone", "TEXT", false, 0, null, 1));
        _columnsContactsTable.put("is_uploaded", new TableInfo.Column("is_uploaded", "INTEGER", true, 0, null, 1));
        _columnsContactsTable.put("backup_id", new TableInfo.Column("backup_id", "INTEGER", false, 0, null, 1));
        // No foreign keys are declared, so TableInfo.read must find none on the live table either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactsTable = new HashSet<TableInfo.Index>(1);
        // Index name, unique flag and column list must match the CREATE UNIQUE INDEX statement
        // exactly.
        _indicesContactsTable.add(new TableInfo.Index("index_contacts_table_id", true, Arrays.asList("id")));
        final TableInfo _infoContactsTable = new TableInfo("contacts_table", _columnsContactsTable, _foreignKeysContactsTable, _indicesContactsTable);
        // Reads the columns, foreign keys and indices of the table as it exists in the open file.
        final TableInfo _existingContactsTable = TableInfo.read(_db, "contacts_table");
        // A column added to the DDL without a matching put here, or with a different NOT NULL
        // flag, makes these two differ and rejects the open.
        if (!_infoContactsTable.equals(_existingContactsTable)) {
          // The message names the table and its entity class and prints both shapes, which is what
          // a developer sees when the open is rejected.
          return new RoomOpenHelper.ValidationResult(false, "contacts_table(com.fenratix.cleanup.database.entity.LocalContactEntity).\n"
                  + " Expected:\n" + _infoContactsTable + "\n"
                  + " Found:\n" + _existingContactsTable);
        }
        // Capacity 8 matches the eight puts for backup_table.
        final HashMap<String, TableInfo.Column> _columnsBackupTable = new HashMap<String, TableInfo.Column>(8);
        _columnsBackupTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsBackupTable.put("backup_name", new TableInfo.Column("backup_name", "TEXT", true, 0, null, 1));
        _columnsBackupTable.put("backup_time", new TableInfo.Column("backup_time", "INTEGER", true, 0, null, 1));
        _columnsBackupTable.put("total_contact", new TableInfo.Column("total_contact", "INTEGER", true, 0, null, 1));
        _columnsBackupTable.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsBackupTable.put("jsonpath", new TableInfo.Column("jsonpath", "TEXT", true, 0, null, 1));
        _columnsBackupTable.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
        // Capital B, matching the DDL of backup_table and unlike the other two tables.
        _columnsBackupTable.put("checkBoxEnabled", new TableInfo.Column("checkBoxEnabled", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackupTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBackupTable = new HashSet<TableInfo.Index>(1);
        _indicesBackupTable.add(new TableInfo.Index("index_backup_table_id", true, Arrays.asList("id")));
        final TableInfo _infoBackupTable = new TableInfo("backup_table", _columnsBackupTable, _foreignKeysBackupTable, _indicesBackupTable);
        final TableInfo _existingBackupTable = TableInfo.read(_db, "backup_table");
        if (!_infoBackupTable.equals(_existingBackupTable)) {
          return new RoomOpenHelper.ValidationResult(false, "backup_table(com.fenratix.cleanup.database.entity.BackupEntity).\n"
                  + " Expected:\n" + _infoBackupTable + "\n"
                  + " Found:\n" + _existingBackupTable);
        }
        // 36 columns. They are keyed by name in a map, so their order here need not follow the
        // DDL.
        final HashMap<String, TableInfo.Column> _columnsContactDataTable = new HashMap<String, TableInfo.Column>(36);
        // As in contacts_table, id is declared without NOT NULL and sits at primary-key position
        // 1.
        _columnsContactDataTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsContactDataTable.put("cId", new TableInfo.Column("cId", "INTEGER", true, 0, null, 1));
        _columnsContactDataTable.put("prefix", new TableInfo.Column("prefix", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("suffix", new TableInfo.Column("suffix", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("photoUri", new TableInfo.Column("photoUri", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("starred", new TableInfo.Column("starred", "INTEGER", true, 0, null, 1));
        _columnsContactDataTable.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 0, null, 1));
        _columnsContactDataTable.put("thumbnailUri", new TableInfo.Column("thumbnailUri", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("photo", new TableInfo.Column("photo", "BLOB", false, 0, null, 1));
        _columnsContactDataTable.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("ims", new TableInfo.Column("ims", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("mimetype", new TableInfo.Column("mimetype", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("ringtone", new TableInfo.Column("ringtone", "TEXT", false, 0, null, 1));
        _columnsContactDataTable.put("rowType", new TableInfo.Column("rowType", "INTEGER", true, 0, null, 1));
        _columnsContactDataTable.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
        _columnsContactDataTable.put("checkboxEnabled", new TableInfo.Column("checkboxEnabled", "INTEGER", true, 0, null, 1));
        _columnsContactDataTable.put("reason", new TableInfo.Column("reason", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("lFirstLastName", new TableInfo.Column("lFirstLastName", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("lNameToDisplay", new TableInfo.Column("lNameToDisplay", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("lDisplayName", new TableInfo.Column("lDisplayName", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("is_uploaded", new TableInfo.Column("is_uploaded", "INTEGER", true, 0, null, 1));
        _columnsContactDataTable.put("backup_id", new TableInfo.Column("backup_id", "INTEGER", false, 0, null, 1));
        _columnsContactDataTable.put("sortFN", new TableInfo.Column("sortFN", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("sortLN", new TableInfo.Column("sortLN", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("sortCN", new TableInfo.Column("sortCN", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("middleName", new TableInfo.Column("middleName", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("surname", new TableInfo.Column("surname", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("phoneNumbers", new TableInfo.Column("phoneNumbers", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("emails", new TableInfo.Column("emails", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("addresses", new TableInfo.Column("addresses", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("events", new TableInfo.Column("events", "TEXT", true, 0, null, 1));
        // Nullable here, as in signature_data_table.
        _columnsContactDataTable.put("organization", new TableInfo.Column("organization", "TEXT", false, 0, null, 1));
        _columnsContactDataTable.put("websites", new TableInfo.Column("websites", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactDataTable = new HashSet<TableInfo.Index>(1);
        _indicesContactDataTable.add(new TableInfo.Index("index_contact_data_table_id", true, Arrays.asList("id")));
        final TableInfo _infoContactDataTable = new TableInfo("contact_data_table", _columnsContactDataTable, _foreignKeysContactDataTable, _indicesContactDataTable);
        final TableInfo _existingContactDataTable = TableInfo.read(_db, "contact_data_table");
        if (!_infoContactDataTable.equals(_existingContactDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "contact_data_table(com.fenratix.cleanup.database.entity.ContactDataEntity).\n"
                  + " Expected:\n" + _infoContactDataTable + "\n"
                  + " Found:\n" + _existingContactDataTable);
        }
        // 36 columns and no indices, matching the signature_data_table DDL.
        final HashMap<String, TableInfo.Column> _columnsSignatureDataTable = new HashMap<String, TableInfo.Column>(36);
        // Unlike the INTEGER keys, this TEXT id is flagged NOT NULL because the DDL says TEXT NOT
        // NULL. Position 1 marks it as the only key column.
        _columnsSignatureDataTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSignatureDataTable.put("batchId", new TableInfo.Column("batchId", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("syncStagingId", new TableInfo.Column("syncStagingId", "TEXT", true, 0, null, 1));
        // contactId is TEXT here but INTEGER in contacts_table and contact_data_table.
        _columnsSignatureDataTable.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("externalSourceId", new TableInfo.Column("externalSourceId", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, null, 1));
        _columnsSignatureDataTable.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, null, 1));
        _columnsSignatureDataTable.put("contactSearchKey", new TableInfo.Column("contactSearchKey", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("middleName", new TableInfo.Column("middleName", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("organization", new TableInfo.Column("organization", "TEXT", false, 0, null, 1));
        _columnsSignatureDataTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("sortKeyFirst", new TableInfo.Column("sortKeyFirst", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("sortKeyLast", new TableInfo.Column("sortKeyLast", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("suggestionCount", new TableInfo.Column("suggestionCount", "INTEGER", true, 0, null, 1));
        _columnsSignatureDataTable.put("suggestionRank", new TableInfo.Column("suggestionRank", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("isConsolidated", new TableInfo.Column("isConsolidated", "INTEGER", true, 0, null, 1));
        _columnsSignatureDataTable.put("isDuplicate", new TableInfo.Column("isDuplicate", "INTEGER", true, 0, null, 1));
        _columnsSignatureDataTable.put("isUnmergeable", new TableInfo.Column("isUnmergeable", "INTEGER", true, 0, null, 1));
        _columnsSignatureDataTable.put("isManualMerged", new TableInfo.Column("isManualMerged", "INTEGER", true, 0, null, 1));
        _columnsSignatureDataTable.put("suggestionSortDate", new TableInfo.Column("suggestionSortDate", "INTEGER", true, 0, null, 1));
        _columnsSignatureDataTable.put("photoId", new TableInfo.Column("photoId", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("phones", new TableInfo.Column("phones", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("emails", new TableInfo.Column("emails", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("prefix", new TableInfo.Column("prefix", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("suffix", new TableInfo.Column("suffix", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("jobs", new TableInfo.Column("jobs", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("addressSig", new TableInfo.Column("addressSig", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
        _columnsSignatureDataTable.put("checkboxEnabled", new TableInfo.Column("checkboxEnabled", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSignatureDataTable = new HashSet<TableInfo.ForeignKey>(0);
        // The DDL creates no index for this table, so an index added there has to be added here
        // too.
        final HashSet<TableInfo.Index> _indicesSignatureDataTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSignatureDataTable = new TableInfo("signature_data_table", _columnsSignatureDataTable, _foreignKeysSignatureDataTable, _indicesSignatureDataTable);
        final TableInfo _existingSignatureDataTable = TableInfo.read(_db, "signature_data_table");
        if (!_infoSignatureDataTable.equals(_existingSignatureDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "signature_data_table(com.fenratix.cleanup.database.entity.SignatureDataEntity).\n"
                  + " Expected:\n" + _infoSignatureDataTable + "\n"
                  + " Found:\n" + _existingSignatureDataTable);
        }
        // Ten columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAccountsTable = new HashMap<String, TableInfo.Column>(10);
        // The TEXT key externalPrincipalId is flagged NOT NULL at primary-key position 1.
        _columnsAccountsTable.put("externalPrincipalId", new TableInfo.Column("externalPrincipalId", "TEXT", true, 1, null, 1));
        _columnsAccountsTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsAccountsTable.put("oAuthUserId", new TableInfo.Column("oAuthUserId", "TEXT", true, 0, null, 1));
        _columnsAccountsTable.put("contextType", new TableInfo.Column("contextType", "TEXT", true, 0, null, 1));
        _columnsAccountsTable.put("createdOn", new TableInfo.Column("createdOn", "TEXT", true, 0, null, 1));
        _columnsAccountsTable.put("updatedOn", new TableInfo.Column("updatedOn", "TEXT", true, 0, null, 1));
        _columnsAccountsTable.put("jobStatus", new TableInfo.Column("jobStatus", "TEXT", true, 0, null, 1));
        _columnsAccountsTable.put("totalContacts", new TableInfo.Column("totalContacts", "INTEGER", true, 0, null, 1));
        _columnsAccountsTable.put("hasPendingDelete", new TableInfo.Column("hasPendingDelete", "INTEGER", true, 0, null, 1));
        _columnsAccountsTable.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountsTable = new TableInfo("accounts_table", _columnsAccountsTable, _foreignKeysAccountsTable, _indicesAccountsTable);
        final TableInfo _existingAccountsTable = TableInfo.read(_db, "accounts_table");
        if (!_infoAccountsTable.equals(_existingAccountsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "accounts_table(com.fenratix.cleanup.database.entity.AccountsEntity).\n"
                  + " Expected:\n" + _infoAccountsTable + "\n"
                  + " Found:\n" + _existingAccountsTable);
        }
        // 20 columns, with one unique index on id.
        final HashMap<String, TableInfo.Column> _columnsUContactDataTable = new HashMap<String, TableInfo.Column>(20);
        _columnsUContactDataTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsUContactDataTable.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 0, null, 1));
        _columnsUContactDataTable.put("cid", new TableInfo.Column("cid", "TEXT", true, 0, null, 1));
        _columnsUContactDataTable.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, null, 1));
        _columnsUContactDataTable.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, null, 1));
        _columnsUContactDataTable.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        _columnsUContactDataTable.put("middleName", new TableInfo.Column("middleName", "TEXT", true, 0, null, 1));
        _columnsUContactDataTable.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        _columnsUContactDataTable.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, 1));
        _columnsUContactDataTable.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
        _columnsUContactDataTable.put("suggestionCount", new TableInfo.Column("suggestionCount", "INTEGER", true, 0, null, 1));
        _columnsUContactDataTable.put("suggestionRank", new TableInfo.Column("suggestionRank", "TEXT", true, 0, null, 1));
        _columnsUContactDataTable.put("suggestionSortDate", new TableInfo.Column("suggestionSortDate", "INTEGER", true, 0, null, 1));
        _columnsUContactDataTable.put("phones", new TableInfo.Column("phones", "TEXT", true, 0, null, 1));
        _columnsUContactDataTable.put("emails", new TableInfo.Column("emails", "TEXT", true, 0, null, 1));
        // The only nullable data column in this table.
        _columnsUContactDataTable.put("jobs", new TableInfo.Column("jobs", "TEXT", false, 0, null, 1));
        _columnsUContactDataTable.put("iAmMe", new TableInfo.Column("iAmMe", "INTEGER", true, 0, null, 1));
        _columnsUContactDataTable.put("isEmailScanContact", new TableInfo.Column("isEmailScanContact", "INTEGER", true, 0, null, 1));
        _columnsUContactDataTable.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 0, null, 1));
        // Declared TEXT to match the DDL. Validation compares the declared type, so changing it to
        // INTEGER in only one of the two places fails here.
        _columnsUContactDataTable.put("is_uploaded", new TableInfo.Column("is_uploaded", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUContactDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUContactDataTable = new HashSet<TableInfo.Index>(1);
        _indicesUContactDataTable.add(new TableInfo.Index("index_u_contact_data_table_id", true, Arrays.asList("id")));
        final TableInfo _infoUContactDataTable = new TableInfo("u_contact_data_table", _columnsUContactDataTable, _foreignKeysUContactDataTable, _indicesUContactDataTable);
        final TableInfo _existingUContactDataTable = TableInfo.read(_db, "u_contact_data_table");
        if (!_infoUContactDataTable.equals(_existingUContactDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "u_contact_data_table(com.fenratix.cleanup.database.entity.UContactDataEntity).\n"
                  + " Expected:\n" + _infoUContactDataTable + "\n"
                  + " Found:\n" + _existingUContactDataTable);
        }
        // Reached only when all six tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1af8f7171ed28d2c038e290d70f97f0e", "bd1d61239bc8a1e36b9e1f439e38d9d6");
    // configuration supplies the context and file name. A null name is passed through, and the
    // open helper treats it as an in-memory database.
    final Context context = configuration.context;
    String name = configuration.name;
    // Checked before the helper configuration is built, because that builder needs a context.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured factory must be the framework one; its helper is created directly.
    SupportSQLiteOpenHelper.Factory factory = configuration.sqliteOpenHelperFactory;
    // The built configuration ties the delegate above to the file. Its callback drives creation,
    // upgrade, schema check and open through the delegate methods.
    return factory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
  }

  /**
   * No auto-migrations are declared, so the specs map is never read and the list is empty.
   */
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Returns a new, empty set on each call, because no auto-migration needs a spec supplied by the
   * builder.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each listed DAO class to the type converters it needs. Every list is empty, so no
   * converter has to be registered when the database is built.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MarkerDao.class, Collections.emptyList());
    _typeConvertersMap.put(BackupDao.class, Collections.emptyList());
    _typeConvertersMap.put(ContactDataDao.class, Collections.emptyList());
    _typeConvertersMap.put(SignatureDao.class, Collections.emptyList());
    _typeConvertersMap.put(AccountsDao.class, Collections.emptyList());
    _typeConvertersMap.put(UContactDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Deletes every row in the six tables while keeping their schema and indices, then shrinks the
   * file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed, since the
    // deletes and VACUUM can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so a failure midway rolls every delete back instead
      // of leaving some tables emptied.
      super.beginTransaction();
      // No foreign keys link these tables, so the order of the deletes has no effect.
      _db.execSQL("DELETE FROM `contacts_table`");
      _db.execSQL("DELETE FROM `backup_table`");
      _db.execSQL("DELETE FROM `contact_data_table`");
      _db.execSQL("DELETE FROM `signature_data_table`");
      _db.execSQL("DELETE FROM `accounts_table`");
      _db.execSQL("DELETE FROM `u_contact_data_table`");
      // Reached only when every delete succeeded; without this call, endTransaction would roll all
      // of them back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, so a failing delete still closes this transaction.
      super.endTransaction();
      // A FULL WAL checkpoint copies committed pages back into the main file. The cursor is closed
      // at once because only the side effect is wanted, and being in finally, this also runs after
      // a failed delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller holds an outer
      // one. Otherwise it rebuilds the file and frees the space the deletes left.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking. The unlocked read returns the cached DAO without locking, and the
   * second check inside synchronized stops two racing threads from each building one.
   */
  @Override
  public AccountsDao accountsDao() {
    if (_accountsDao != null) {
      return _accountsDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock, because another thread may have created the DAO between the
        // first check and getting the lock.
        if(_accountsDao == null) {
          // Constructed with this database and stored before the lock is released, so every later
          // caller gets this same instance.
          _accountsDao = new AccountsDaoImpl(this);
        }
        return _accountsDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as accountsDao, caching a BackupDaoImpl in _backupDao.
   */
  @Override
  public BackupDao backupDao() {
    if (_backupDao != null) {
      return _backupDao;
    } else {
      synchronized(this) {
        // The second check under the lock keeps a racing thread from replacing an instance that
        // was already built.
        if(_backupDao == null) {
          _backupDao = new BackupDaoImpl(this);
        }
        return _backupDao;
      }
    }
  }

  /**
   * Returns the shared ContactDataDaoImpl, built on first call with the same double-checked
   * locking.
   */
  @Override
  public ContactDataDao contactDao() {
    if (_contactDataDao != null) {
      return _contactDataDao;
    } else {
      synchronized(this) {
        if(_contactDataDao == null) {
          _contactDataDao = new ContactDataDaoImpl(this);
        }
        return _contactDataDao;
      }
    }
  }

  /**
   * Returns the SignatureDao, built as SignatureDataDaoImpl on first call and cached in
   * _signatureDao.
   */
  @Override
  public SignatureDao groupDao() {
    if (_signatureDao != null) {
      return _signatureDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock, as in accountsDao.
        if(_signatureDao == null) {
          _signatureDao = new SignatureDataDaoImpl(this);
        }
        return _signatureDao;
      }
    }
  }

  /**
   * Returns the UContactDao, built as UContactDataDaoImpl on first call and cached in
   * _uContactDao.
   */
  @Override
  public UContactDao jobDao() {
    if (_uContactDao != null) {
      return _uContactDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock, as in accountsDao, so exactly one instance is ever stored.
        if(_uContactDao == null) {
          _uContactDao = new UContactDataDaoImpl(this);
        }
        return _uContactDao;
      }
    }
  }
}
