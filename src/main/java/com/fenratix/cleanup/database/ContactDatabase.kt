/*
 * Declares the app's database as an abstract Room database whose five abstract accessors each
 * return one DAO; a concrete subclass must supply them.
 */
package com.fenratix.cleanup.database

import app.database.dao.AccountsDao
import app.database.dao.BackupDao
import app.database.dao.ContactDataDao
import app.database.dao.SignatureDao
import app.database.dao.UContactDao
import androidx.room.RoomDatabase as i

abstract class ContactDatabase : i() {
    abstract fun accountsDao(): AccountsDao
    abstract fun contactDao(): ContactDataDao
    abstract fun backupDao(): BackupDao
    abstract fun groupDao(): SignatureDao
    abstract fun jobDao(): UContactDao
}
