/*
 * Declares operations on UContactDataEntity records looked up by a long id or a string key, read
 * in pages, counted, and deleted by integer ids.
 */
package app.database.dao

import com.fenratix.cleanup.database.entity.UContactDataEntity

interface UContactDao {

	fun insertUContact(contact: UContactDataEntity): Long

	fun getUContactById(id: Long): UContactDataEntity?

    fun getUContactByKey(key: String): UContactDataEntity?

    fun updateUContact(value: String, key: String, ticker: String)

	/**
	 * Takes offset before limit, the reverse of ContactDataDao.getContactsRange, so callers must
	 * not swap the arguments.
	 */
	fun getUContacts(offset: Int, limit: Int): List<UContactDataEntity>

	fun deleteUContact(ticker: Int)

    fun deleteUContacts(tickerDataIds: List<Int>)

	fun updateUploadStatus()

    fun getNewOrUpdatedCount(): Int

}
