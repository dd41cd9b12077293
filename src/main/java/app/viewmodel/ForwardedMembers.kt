package app.viewmodel

import android.content.Context
import app.api.callback.BackupRepository
import app.contacts.sync.ContactSyncManager
import app.database.dao.ContactDataDao
import app.database.dao.UContactDao
import app.prefs.TokenType
import app.text.TextHelper
import com.fenratix.cleanup.database.ContactDatabase
import com.fenratix.cleanup.database.entity.BackupEntity
import com.fenratix.cleanup.database.entity.ContactDataEntity
import com.fenratix.cleanup.database.entity.SignatureDataEntity
import com.fenratix.cleanup.database.entity.UContactDataEntity
import com.google.gson.Gson
import java.lang.reflect.Type

// The names some lines of this package call app members by, each forwarded to the real member.

val ContactDataEntity.iMs get() = IMs

val ContactDataEntity.displayName get() = lDisplayName

fun ContactSyncManager.postImage(rawContactId: Long, photoData: ByteArray) = uploadPhoto(rawContactId, photoData)

fun ContactSyncManager.toValueTypes(list: ArrayList<String>) = toValueTypeList(list)

fun BackupDetailViewModel.collectChangedContacts() = BackupDetailViewModel.collectChangedContacts(this)

var SignatureDataEntity.isSelected: Boolean
    get() = selected
    set(value) { selected = value }

var SignatureDataEntity.isCheckboxEnabled: Boolean
    get() = checkboxEnabled
    set(value) { checkboxEnabled = value }

fun ContactDatabase.uContactDao() = jobDao()

fun BackupRepository.add(entity: BackupEntity) = insertBackup(entity)

fun ContactSyncManager.getAllContacts() = getLocalContacts()

fun Gson.b(json: String?, type: Type): Any? = fromJson(json, type)

fun readStringPref(context: Context, name: String, key: String, defaultValue: String?): String =
    TextHelper.readStringPref(context, name, Context.MODE_PRIVATE, "getSharedPreferences(...)", key, defaultValue)

val TokenType.b_4: Type get() = type

fun ContactDatabase.miniContactDao() = jobDao()

fun ContactDataDao.insert(contact: ContactDataEntity) = insertContact(contact)

fun UContactDao.insert(contact: UContactDataEntity) = insertUContact(contact)

fun ContactSyncManager.createMiniContact(contact: ContactDataEntity, pending: Boolean) = toUploadEntity(contact, pending)
