/*
 * Declares storage operations for ContactDataEntity records keyed by integer id, with paging, a
 * count and an upload-status update applied to a batch.
 */
package app.database.dao

import com.fenratix.cleanup.database.entity.ContactDataEntity

interface ContactDataDao {

	fun insertContact(contact: ContactDataEntity): Long

    fun getContact(id: Int): ContactDataEntity?

	fun getAllContacts(): List<ContactDataEntity>

	fun getContactIds(): List<Int>

	fun deleteContact(id: Int)

	fun deleteContacts(contactIds: List<Int>)

	/**
	 * Takes limit before offset, the reverse of UContactDao.getUContacts, so callers must not swap
	 * the arguments.
	 */
	fun getContactsRange(limit: Int, offset: Int): List<ContactDataEntity>

	fun getNewOrUpdatedCount(): Int

	fun updateBatchStatus(limit: Int, offset: Int, isUploaded: Int): Int
}
