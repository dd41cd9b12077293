/*
 * Declares storing and listing SignatureDataEntity records, and removing them all at once, by
 * batch id, or by lists of string signature keys.
 */
package app.database.dao

import com.fenratix.cleanup.database.entity.SignatureDataEntity

interface SignatureDao {

	fun insertSignature(signature: SignatureDataEntity): Long

    fun deleteAllSignatures()

    fun getAllSignatures(): List<SignatureDataEntity>

    fun removeSignatures(signatureKeys: List<String>)

    fun deleteByBatchId(batchId: String)

    fun deleteSignatures(signatureKeys: List<String>)

}
