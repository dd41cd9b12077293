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

import p.v.o.d;

/**
 * Concrete database for ContactDatabase. It builds the six app tables, checks their shape on open,
 * and hands out one lazily created DAO per interface. The CREATE statements in a() and the
 * expected column maps in b() describe the same schema and must be edited together. If either
 * drifts, b() reports a mismatch.
 */
public final class ContactDatabase_Impl extends ContactDatabase {
  /**
   * Volatile so that a DAO published by one thread inside the synchronized block is fully visible
   * to threads that read the field without locking.
   */
  public volatile BackupDao _backupDao;

  public volatile ContactDataDao _contactDataDao;

  public volatile SignatureDao _signatureDao;

  public volatile AccountsDao _accountsDao;

  public volatile UContactDao _uContactDao;

  /**
   * Lists the six app tables created in a(); room_master_table is left out. Both maps are passed
   * empty, so no table has a shadow entry and no view is declared.
   */
  @Override
  public p.v.h e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new p.v.h(this, _shadowTablesMap, _viewTables, "contacts_table","backup_table","contact_data_table","signature_data_table","accounts_table","u_contact_data_table");
  }

  /**
   * Builds the open helper. The callback below creates the schema and validates it, and the helper
   * is built from the configuration's context and name.
   */
  @Override
  public p.x.a.c f(p.v.c configuration) {
    // The identity hash given to this callback is the same string that a() writes into
    // room_master_table. Changing the schema means both copies have to change together.
    final p.v.j _openCallback = new p.v.j(configuration, new p.v.j.a(2) {
      // Creates every table and index. Every statement uses IF NOT EXISTS, so running it against a
      // database that already holds these tables does not fail.
      @Override
      public void a(p.x.a.b_2 _db) {
        // contacts_table has 23 columns. Only photo, ringtone and backup_id may be NULL, and b()
        // expects exactly that set of nullable columns.
        _db.q("CREATE TABLE IF NOT EXISTS `contacts_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `prefix` TEXT NOT NULL, `first_name` TEXT NOT NULL, `middle_name` TEXT NOT NULL, `surname` TEXT NOT NULL, `suffix` TEXT NOT NULL, `nickname` TEXT NOT NULL, `photo` BLOB, `phone_numbers` TEXT NOT NULL, `emails` TEXT NOT NULL, `events` TEXT NOT NULL, `starred` INTEGER NOT NULL, `addresses` TEXT NOT NULL, `source` TEXT NOT NULL, `contactId` INTEGER NOT NULL, `notes` TEXT NOT NULL, `company` TEXT NOT NULL, `job_position` TEXT NOT NULL, `websites` TEXT NOT NULL, `ims` TEXT NOT NULL, `ringtone` TEXT, `is_uploaded` INTEGER NOT NULL, `backup_id` INTEGER)");
        // This unique index on id sits beside the primary key. The validation in b() expects the
        // index by this exact name, so it cannot be dropped or renamed on its own.
        _db.q("CREATE UNIQUE INDEX IF NOT EXISTS `index_contacts_table_id` ON `contacts_table` (`id`)");
        _db.q("CREATE TABLE IF NOT EXISTS `backup_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `backup_name` TEXT NOT NULL, `backup_time` INTEGER NOT NULL, `total_contact` INTEGER NOT NULL, `path` TEXT NOT NULL, `jsonpath` TEXT NOT NULL, `selected` INTEGER NOT NULL, `checkBoxEnabled` INTEGER NOT NULL)");
        _db.q("CREATE UNIQUE INDEX IF NOT EXISTS `index_backup_table_id` ON `backup_table` (`id`)");
        // Here id is declared INTEGER with a separate PRIMARY KEY clause and no AUTOINCREMENT,
        // unlike contacts_table and backup_table.
        _db.q("CREATE TABLE IF NOT EXISTS `contact_data_table` (`id` INTEGER, `cId` INTEGER NOT NULL, `prefix` TEXT NOT NULL, `suffix` TEXT NOT NULL, `photoUri` TEXT NOT NULL, `source` TEXT NOT NULL, `starred` INTEGER NOT NULL, `contactId` INTEGER NOT NULL, `thumbnailUri` TEXT NOT NULL, `photo` BLOB, `notes` TEXT NOT NULL, `ims` TEXT NOT NULL, `mimetype` TEXT NOT NULL, `ringtone` TEXT, `rowType` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `checkboxEnabled` INTEGER NOT NULL, `reason` TEXT NOT NULL, `lFirstLastName` TEXT NOT NULL, `lNameToDisplay` TEXT NOT NULL, `lDisplayName` TEXT NOT NULL, `is_uploaded` INTEGER NOT NULL, `backup_id` INTEGER, `sortFN` TEXT NOT NULL, `sortLN` TEXT NOT NULL, `sortCN` TEXT NOT NULL, `firstName` TEXT NOT NULL, `middleName` TEXT NOT NULL, `surname` TEXT NOT NULL, `nickname` TEXT NOT NULL, `phoneNumbers` TEXT NOT NULL, `emails` TEXT NOT NULL, `addresses` TEXT NOT NULL, `events` TEXT NOT NULL, `organization` TEXT, `websites` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.q("CREATE UNIQUE INDEX IF NOT EXISTS `index_contact_data_table_id` ON `contact_data_table` (`id`)");
        // The primary key is a NOT NULL TEXT id, and no index is created. The matching index set
        // in b() is therefore empty.
        _db.q("CREATE TABLE IF NOT EXISTS `signature_data_table` (`id` TEXT NOT NULL, `batchId` TEXT NOT NULL, `syncStagingId` TEXT NOT NULL, `contactId` TEXT NOT NULL, `externalSourceId` TEXT NOT NULL, `userId` TEXT NOT NULL, `create_date` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `contactSearchKey` TEXT NOT NULL, `firstName` TEXT NOT NULL, `middleName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `nickname` TEXT NOT NULL, `organization` TEXT, `title` TEXT NOT NULL, `sortKeyFirst` TEXT NOT NULL, `sortKeyLast` TEXT NOT NULL, `suggestionCount` INTEGER NOT NULL, `suggestionRank` TEXT NOT NULL, `isConsolidated` INTEGER NOT NULL, `isDuplicate` INTEGER NOT NULL, `isUnmergeable` INTEGER NOT NULL, `isManualMerged` INTEGER NOT NULL, `suggestionSortDate` INTEGER NOT NULL, `photoId` TEXT NOT NULL, `photoUrl` TEXT NOT NULL, `phones` TEXT NOT NULL, `emails` TEXT NOT NULL, `url` TEXT NOT NULL, `prefix` TEXT NOT NULL, `suffix` TEXT NOT NULL, `jobs` TEXT NOT NULL, `addressSig` TEXT NOT NULL, `selected` INTEGER NOT NULL, `checkboxEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.q("CREATE TABLE IF NOT EXISTS `accounts_table` (`externalPrincipalId` TEXT NOT NULL, `userId` TEXT NOT NULL, `oAuthUserId` TEXT NOT NULL, `contextType` TEXT NOT NULL, `createdOn` TEXT NOT NULL, `updatedOn` TEXT NOT NULL, `jobStatus` TEXT NOT NULL, `totalContacts` INTEGER NOT NULL, `hasPendingDelete` INTEGER NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`externalPrincipalId`))");
        // is_uploaded is TEXT in this table but INTEGER in contacts_table and contact_data_table.
        // The check in b() compares declared types, so this column must stay TEXT unless both
        // places change.
        _db.q("CREATE TABLE IF NOT EXISTS `u_contact_data_table` (`id` INTEGER, `contactId` TEXT NOT NULL, `cid` TEXT NOT NULL, `create_date` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `middleName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `nickname` TEXT NOT NULL, `suggestionCount` INTEGER NOT NULL, `suggestionRank` TEXT NOT NULL, `suggestionSortDate` INTEGER NOT NULL, `phones` TEXT NOT NULL, `emails` TEXT NOT NULL, `jobs` TEXT, `iAmMe` INTEGER NOT NULL, `isEmailScanContact` INTEGER NOT NULL, `requestId` TEXT NOT NULL, `is_uploaded` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.q("CREATE UNIQUE INDEX IF NOT EXISTS `index_u_contact_data_table_id` ON `u_contact_data_table` (`id`)");
        // The master table always holds a single row under id 42. INSERT OR REPLACE overwrites
        // that row on every run rather than adding another.
        _db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1af8f7171ed28d2c038e290d70f97f0e')");
      }

      // Compares each table as it exists in the database against the schema expected here, in the
      // same order a() creates them. It returns at the first mismatch, so tables after a failing
      // one are not checked.
      @Override
      public p.v.j.b_2 b(p.x.a.b_2 _db) {
        // The initial capacity equals the column count (23 here, then 8, 36, 36, 10 and 20 below).
        // It only sizes the map, and a wrong count changes nothing but allocation.
        final HashMap<String, d.a> _columnsContactsTable = new HashMap<String, d.a>(23);
        // The flags follow the CREATE statement: true for NOT NULL columns and false for nullable
        // ones such as photo, ringtone and backup_id. Only the primary-key column carries 1 in the
        // fourth slot.
        _columnsContactsTable.put("id", new d.a("id", "INTEGER", false, 1, null, 1));
        _columnsContactsTable.put("prefix", new d.a("prefix", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("first_name", new d.a("first_name", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("middle_name", new d.a("middle_name", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("surname", new d.a("surname", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("suffix", new d.a("suffix", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("nickname", new d.a("nickname", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("photo", new d.a("photo", "BLOB", false, 0, null, 1));
        _columnsContactsTable.put("phone_numbers", new d.a("phone_numbers", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("emails", new d.a("emails", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("events", new d.a("events", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("starred", new d.a("starred", "INTEGER", true, 0, null, 1));
        _columnsContactsTable.put("addresses", new d.a("addresses", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("source", new d.a("source", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("contactId", new d.a("contactId", "INTEGER", true, 0, null, 1));
        _columnsContactsTable.put("notes", new d.a("notes", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("company", new d.a("company", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("job_position", new d.a("job_position", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("websites", new d.a("websites", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("ims", new d.a("ims", "TEXT", true, 0, null, 1));
        _columnsContactsTable.put("ringtone", new d.a("ringtone", "TEXT", false, 0, null, 1));
        _columnsContactsTable.put("is_uploaded", new d.a("is_uploaded", "INTEGER", true, 0, null, 1));
        _columnsContactsTable.put("backup_id", new d.a("backup_id", "INTEGER", false, 0, null, 1));
        // No foreign keys are declared for any table, so every foreign-key set in this method is
        // empty.
        final HashSet<d.b_2> _foreignKeysContactsTable = new HashSet<d.b_2>(0);
        final HashSet<d.d_2> _indicesContactsTable = new HashSet<d.d_2>(1);
        _indicesContactsTable.add(new d.d_2("index_contacts_table_id", true, Arrays.asList("id")));
        final d _infoContactsTable = new d("contacts_table", _columnsContactsTable, _foreignKeysContactsTable, _indicesContactsTable);
        final d _existingContactsTable = d.a(_db, "contacts_table");
        // One differing column name, type, nullability or index makes the two descriptions
        // unequal.
        if (!_infoContactsTable.equals(_existingContactsTable)) {
          // The failure text names the table and its entity class, then prints the expected and
          // found descriptions so the differing column can be read off.
          return new p.v.j.b_2(false, "contacts_table(com.fenratix.cleanup.database.entity.LocalContactEntity).\n"
                  + " Expected:\n" + _infoContactsTable + "\n"
                  + " Found:\n" + _existingContactsTable);
        }
        // backup_table has 8 columns, and only id is nullable because it is the AUTOINCREMENT key
        // declared without NOT NULL.
        final HashMap<String, d.a> _columnsBackupTable = new HashMap<String, d.a>(8);
        _columnsBackupTable.put("id", new d.a("id", "INTEGER", false, 1, null, 1));
        _columnsBackupTable.put("backup_name", new d.a("backup_name", "TEXT", true, 0, null, 1));
        _columnsBackupTable.put("backup_time", new d.a("backup_time", "INTEGER", true, 0, null, 1));
        _columnsBackupTable.put("total_contact", new d.a("total_contact", "INTEGER", true, 0, null, 1));
        _columnsBackupTable.put("path", new d.a("path", "TEXT", true, 0, null, 1));
        _columnsBackupTable.put("jsonpath", new d.a("jsonpath", "TEXT", true, 0, null, 1));
        _columnsBackupTable.put("selected", new d.a("selected", "INTEGER", true, 0, null, 1));
        _columnsBackupTable.put("checkBoxEnabled", new d.a("checkBoxEnabled", "INTEGER", true, 0, null, 1));
        final HashSet<d.b_2> _foreignKeysBackupTable = new HashSet<d.b_2>(0);
        final HashSet<d.d_2> _indicesBackupTable = new HashSet<d.d_2>(1);
        _indicesBackupTable.add(new d.d_2("index_backup_table_id", true, Arrays.asList("id")));
        final d _infoBackupTable = new d("backup_table", _columnsBackupTable, _foreignKeysBackupTable, _indicesBackupTable);
        final d _existingBackupTable = d.a(_db, "backup_table");
        if (!_infoBackupTable.equals(_existingBackupTable)) {
          return new p.v.j.b_2(false, "backup_table(com.fenratix.cleanup.database.entity.BackupEntity).\n"
                  + " Expected:\n" + _infoBackupTable + "\n"
                  + " Found:\n" + _existingBackupTable);
        }
        // contact_data_table has 36 columns. Its nullable ones are id, photo, ringtone, backup_id
        // and organization, matching the CREATE statement.
        final HashMap<String, d.a> _columnsContactDataTable = new HashMap<String, d.a>(36);
        _columnsContactDataTable.put("id", new d.a("id", "INTEGER", false, 1, null, 1));
        _columnsContactDataTable.put("cId", new d.a("cId", "INTEGER", true, 0, null, 1));
        _columnsContactDataTable.put("prefix", new d.a("prefix", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("suffix", new d.a("suffix", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("photoUri", new d.a("photoUri", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("source", new d.a("source", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("starred", new d.a("starred", "INTEGER", true, 0, null, 1));
        _columnsContactDataTable.put("contactId", new d.a("contactId", "INTEGER", true, 0, null, 1));
        _columnsContactDataTable.put("thumbnailUri", new d.a("thumbnailUri", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("photo", new d.a("photo", "BLOB", false, 0, null, 1));
        _columnsContactDataTable.put("notes", new d.a("notes", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("ims", new d.a("ims", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("mimetype", new d.a("mimetype", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("ringtone", new d.a("ringtone", "TEXT", false, 0, null, 1));
        _columnsContactDataTable.put("rowType", new d.a("rowType", "INTEGER", true, 0, null, 1));
        _columnsContactDataTable.put("selected", new d.a("selected", "INTEGER", true, 0, null, 1));
        _columnsContactDataTable.put("checkboxEnabled", new d.a("checkboxEnabled", "INTEGER", true, 0, null, 1));
        _columnsContactDataTable.put("reason", new d.a("reason", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("lFirstLastName", new d.a("lFirstLastName", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("lNameToDisplay", new d.a("lNameToDisplay", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("lDisplayName", new d.a("lDisplayName", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("is_uploaded", new d.a("is_uploaded", "INTEGER", true, 0, null, 1));
        _columnsContactDataTable.put("backup_id", new d.a("backup_id", "INTEGER", false, 0, null, 1));
        _columnsContactDataTable.put("sortFN", new d.a("sortFN", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("sortLN", new d.a("sortLN", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("sortCN", new d.a("sortCN", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("firstName", new d.a("firstName", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("middleName", new d.a("middleName", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("surname", new d.a("surname", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("nickname", new d.a("nickname", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("phoneNumbers", new d.a("phoneNumbers", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("emails", new d.a("emails", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("addresses", new d.a("addresses", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("events", new d.a("events", "TEXT", true, 0, null, 1));
        _columnsContactDataTable.put("organization", new d.a("organization", "TEXT", false, 0, null, 1));
        _columnsContactDataTable.put("websites", new d.a("websites", "TEXT", true, 0, null, 1));
        final HashSet<d.b_2> _foreignKeysContactDataTable = new HashSet<d.b_2>(0);
        final HashSet<d.d_2> _indicesContactDataTable = new HashSet<d.d_2>(1);
        _indicesContactDataTable.add(new d.d_2("index_contact_data_table_id", true, Arrays.asList("id")));
        final d _infoContactDataTable = new d("contact_data_table", _columnsContactDataTable, _foreignKeysContactDataTable, _indicesContactDataTable);
        final d _existingContactDataTable = d.a(_db, "contact_data_table");
        if (!_infoContactDataTable.equals(_existingContactDataTable)) {
          return new p.v.j.b_2(false, "contact_data_table(com.fenratix.cleanup.database.entity.ContactDataEntity).\n"
                  + " Expected:\n" + _infoContactDataTable + "\n"
                  + " Found:\n" + _existingContactDataTable);
        }
        // Unlike the integer-keyed tables, the TEXT primary key id is expected to be NOT NULL, so
        // its third flag is true.
        final HashMap<String, d.a> _columnsSignatureDataTable = new HashMap<String, d.a>(36);
        _columnsSignatureDataTable.put("id", new d.a("id", "TEXT", true, 1, null, 1));
        _columnsSignatureDataTable.put("batchId", new d.a("batchId", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("syncStagingId", new d.a("syncStagingId", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("contactId", new d.a("contactId", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("externalSourceId", new d.a("externalSourceId", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("userId", new d.a("userId", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("create_date", new d.a("create_date", "INTEGER", true, 0, null, 1));
        _columnsSignatureDataTable.put("update_date", new d.a("update_date", "INTEGER", true, 0, null, 1));
        _columnsSignatureDataTable.put("contactSearchKey", new d.a("contactSearchKey", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("firstName", new d.a("firstName", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("middleName", new d.a("middleName", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("lastName", new d.a("lastName", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("fullName", new d.a("fullName", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("nickname", new d.a("nickname", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("organization", new d.a("organization", "TEXT", false, 0, null, 1));
        _columnsSignatureDataTable.put("title", new d.a("title", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("sortKeyFirst", new d.a("sortKeyFirst", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("sortKeyLast", new d.a("sortKeyLast", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("suggestionCount", new d.a("suggestionCount", "INTEGER", true, 0, null, 1));
        _columnsSignatureDataTable.put("suggestionRank", new d.a("suggestionRank", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("isConsolidated", new d.a("isConsolidated", "INTEGER", true, 0, null, 1));
        _columnsSignatureDataTable.put("isDuplicate", new d.a("isDuplicate", "INTEGER", true, 0, null, 1));
        _columnsSignatureDataTable.put("isUnmergeable", new d.a("isUnmergeable", "INTEGER", true, 0, null, 1));
        _columnsSignatureDataTable.put("isManualMerged", new d.a("isManualMerged", "INTEGER", true, 0, null, 1));
        _columnsSignatureDataTable.put("suggestionSortDate", new d.a("suggestionSortDate", "INTEGER", true, 0, null, 1));
        _columnsSignatureDataTable.put("photoId", new d.a("photoId", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("photoUrl", new d.a("photoUrl", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("phones", new d.a("phones", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("emails", new d.a("emails", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("url", new d.a("url", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("prefix", new d.a("prefix", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("suffix", new d.a("suffix", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("jobs", new d.a("jobs", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("addressSig", new d.a("addressSig", "TEXT", true, 0, null, 1));
        _columnsSignatureDataTable.put("selected", new d.a("selected", "INTEGER", true, 0, null, 1));
        _columnsSignatureDataTable.put("checkboxEnabled", new d.a("checkboxEnabled", "INTEGER", true, 0, null, 1));
        final HashSet<d.b_2> _foreignKeysSignatureDataTable = new HashSet<d.b_2>(0);
        // The expected index set is empty because a() creates no index on signature_data_table.
        // accounts_table below is handled the same way.
        final HashSet<d.d_2> _indicesSignatureDataTable = new HashSet<d.d_2>(0);
        final d _infoSignatureDataTable = new d("signature_data_table", _columnsSignatureDataTable, _foreignKeysSignatureDataTable, _indicesSignatureDataTable);
        final d _existingSignatureDataTable = d.a(_db, "signature_data_table");
        if (!_infoSignatureDataTable.equals(_existingSignatureDataTable)) {
          return new p.v.j.b_2(false, "signature_data_table(com.fenratix.cleanup.database.entity.SignatureDataEntity).\n"
                  + " Expected:\n" + _infoSignatureDataTable + "\n"
                  + " Found:\n" + _existingSignatureDataTable);
        }
        // accounts_table is keyed by externalPrincipalId, a NOT NULL TEXT column, rather than by
        // an id column.
        final HashMap<String, d.a> _columnsAccountsTable = new HashMap<String, d.a>(10);
        _columnsAccountsTable.put("externalPrincipalId", new d.a("externalPrincipalId", "TEXT", true, 1, null, 1));
        _columnsAccountsTable.put("userId", new d.a("userId", "TEXT", true, 0, null, 1));
        _columnsAccountsTable.put("oAuthUserId", new d.a("oAuthUserId", "TEXT", true, 0, null, 1));
        _columnsAccountsTable.put("contextType", new d.a("contextType", "TEXT", true, 0, null, 1));
        _columnsAccountsTable.put("createdOn", new d.a("createdOn", "TEXT", true, 0, null, 1));
        _columnsAccountsTable.put("updatedOn", new d.a("updatedOn", "TEXT", true, 0, null, 1));
        _columnsAccountsTable.put("jobStatus", new d.a("jobStatus", "TEXT", true, 0, null, 1));
        _columnsAccountsTable.put("totalContacts", new d.a("totalContacts", "INTEGER", true, 0, null, 1));
        _columnsAccountsTable.put("hasPendingDelete", new d.a("hasPendingDelete", "INTEGER", true, 0, null, 1));
        _columnsAccountsTable.put("selected", new d.a("selected", "INTEGER", true, 0, null, 1));
        final HashSet<d.b_2> _foreignKeysAccountsTable = new HashSet<d.b_2>(0);
        final HashSet<d.d_2> _indicesAccountsTable = new HashSet<d.d_2>(0);
        final d _infoAccountsTable = new d("accounts_table", _columnsAccountsTable, _foreignKeysAccountsTable, _indicesAccountsTable);
        final d _existingAccountsTable = d.a(_db, "accounts_table");
        if (!_infoAccountsTable.equals(_existingAccountsTable)) {
          return new p.v.j.b_2(false, "accounts_table(com.fenratix.cleanup.database.entity.AccountsEntity).\n"
                  + " Expected:\n" + _infoAccountsTable + "\n"
                  + " Found:\n" + _existingAccountsTable);
        }
        // u_contact_data_table has 20 columns. id and jobs are the only nullable ones.
        final HashMap<String, d.a> _columnsUContactDataTable = new HashMap<String, d.a>(20);
        _columnsUContactDataTable.put("id", new d.a("id", "INTEGER", false, 1, null, 1));
        _columnsUContactDataTable.put("contactId", new d.a("contactId", "TEXT", true, 0, null, 1));
        _columnsUContactDataTable.put("cid", new d.a("cid", "TEXT", true, 0, null, 1));
        _columnsUContactDataTable.put("create_date", new d.a("create_date", "INTEGER", true, 0, null, 1));
        _columnsUContactDataTable.put("update_date", new d.a("update_date", "INTEGER", true, 0, null, 1));
        _columnsUContactDataTable.put("firstName", new d.a("firstName", "TEXT", true, 0, null, 1));
        _columnsUContactDataTable.put("middleName", new d.a("middleName", "TEXT", true, 0, null, 1));
        _columnsUContactDataTable.put("lastName", new d.a("lastName", "TEXT", true, 0, null, 1));
        _columnsUContactDataTable.put("fullName", new d.a("fullName", "TEXT", true, 0, null, 1));
        _columnsUContactDataTable.put("nickname", new d.a("nickname", "TEXT", true, 0, null, 1));
        _columnsUContactDataTable.put("suggestionCount", new d.a("suggestionCount", "INTEGER", true, 0, null, 1));
        _columnsUContactDataTable.put("suggestionRank", new d.a("suggestionRank", "TEXT", true, 0, null, 1));
        _columnsUContactDataTable.put("suggestionSortDate", new d.a("suggestionSortDate", "INTEGER", true, 0, null, 1));
        _columnsUContactDataTable.put("phones", new d.a("phones", "TEXT", true, 0, null, 1));
        _columnsUContactDataTable.put("emails", new d.a("emails", "TEXT", true, 0, null, 1));
        _columnsUContactDataTable.put("jobs", new d.a("jobs", "TEXT", false, 0, null, 1));
        _columnsUContactDataTable.put("iAmMe", new d.a("iAmMe", "INTEGER", true, 0, null, 1));
        _columnsUContactDataTable.put("isEmailScanContact", new d.a("isEmailScanContact", "INTEGER", true, 0, null, 1));
        _columnsUContactDataTable.put("requestId", new d.a("requestId", "TEXT", true, 0, null, 1));
        // Expected as TEXT to match the CREATE statement in a(), even though the same column name
        // is INTEGER in the other tables.
        _columnsUContactDataTable.put("is_uploaded", new d.a("is_uploaded", "TEXT", true, 0, null, 1));
        final HashSet<d.b_2> _foreignKeysUContactDataTable = new HashSet<d.b_2>(0);
        final HashSet<d.d_2> _indicesUContactDataTable = new HashSet<d.d_2>(1);
        _indicesUContactDataTable.add(new d.d_2("index_u_contact_data_table_id", true, Arrays.asList("id")));
        final d _infoUContactDataTable = new d("u_contact_data_table", _columnsUContactDataTable, _foreignKeysUContactDataTable, _indicesUContactDataTable);
        final d _existingUContactDataTable = d.a(_db, "u_contact_data_table");
        if (!_infoUContactDataTable.equals(_existingUContactDataTable)) {
          return new p.v.j.b_2(false, "u_contact_data_table(com.fenratix.cleanup.database.entity.UContactDataEntity).\n"
                  + " Expected:\n" + _infoUContactDataTable + "\n"
                  + " Found:\n" + _existingUContactDataTable);
        }
        // Reached only when all six tables matched.
        return new p.v.j.b_2(true, null);
      }
    }, "1af8f7171ed28d2c038e290d70f97f0e", "bd1d61239bc8a1e36b9e1f439e38d9d6");
    // The context is read and checked before the helper is built. A null context fails here with
    // IllegalArgumentException, and no helper is created.
    final Context context = configuration.b;
    String name = configuration.c;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured factory must be the framework one; its helper is created directly.
    p.x.a.g.c factory = (p.x.a.g.c) configuration.a;
    return new p.x.a.g.b_2(context, name, _openCallback, false);
  }

  /**
   * Returns an empty list, so no automatic migrations are supplied whatever map is passed in.
   */
  @Override
  public List<p.v.n.b_2> h(Map<Class<? extends p.v.n.a>, p.v.n.a> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Returns a new empty set on each call, so no specs are declared.
   */
  @Override
  public Set<Class<? extends p.v.n.a>> i() {
    final HashSet<Class<? extends p.v.n.a>> _autoMigrationSpecsSet = new HashSet<Class<? extends p.v.n.a>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Lists each DAO interface with an empty list, including MarkerDao, which has no accessor in
   * this class.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> j() {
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
   * Double-checked lazy creation. The unlocked read returns quickly once the DAO exists, and the
   * second null check under the lock stops two threads from each building one. The other four
   * accessors follow the same pattern.
   */
  @Override
  public AccountsDao accountsDao() {
    if (_accountsDao != null) {
      return _accountsDao;
    } else {
      synchronized(this) {
        if(_accountsDao == null) {
          _accountsDao = new AccountsDaoImpl(this);
        }
        return _accountsDao;
      }
    }
  }

  @Override
  public BackupDao backupDao() {
    if (_backupDao != null) {
      return _backupDao;
    } else {
      synchronized(this) {
        if(_backupDao == null) {
          _backupDao = new BackupDaoImpl(this);
        }
        return _backupDao;
      }
    }
  }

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
   * Despite the accessor's name, this returns the SignatureDao backed by SignatureDataDaoImpl.
   */
  @Override
  public SignatureDao groupDao() {
    if (_signatureDao != null) {
      return _signatureDao;
    } else {
      synchronized(this) {
        if(_signatureDao == null) {
          _signatureDao = new SignatureDataDaoImpl(this);
        }
        return _signatureDao;
      }
    }
  }

  /**
   * Despite the accessor's name, this returns the UContactDao backed by UContactDataDaoImpl.
   */
  @Override
  public UContactDao jobDao() {
    if (_uContactDao != null) {
      return _uContactDao;
    } else {
      synchronized(this) {
        if(_uContactDao == null) {
          _uContactDao = new UContactDataDaoImpl(this);
        }
        return _uContactDao;
      }
    }
  }
}
