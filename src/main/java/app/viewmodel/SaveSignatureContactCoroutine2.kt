/*
 * Moves each signature into the device contacts by inserting contactDataList[i] and then deleting
 * signatureDataList[i] by id, so the two lists must be paired by position.
 */
package app.viewmodel

import com.fenratix.cleanup.database.entity.ContactDataEntity
import com.fenratix.cleanup.database.entity.SignatureDataEntity

suspend fun saveSignatureAsContactInDevice(viewModel: ESCProblemViewModel, contactDataList: ArrayList<ContactDataEntity>, signatureDataList: ArrayList<SignatureDataEntity>){
    for(i in contactDataList.indices) {
        viewModel.contactsHelper.insertContact(contactDataList[i])

        // Each signature is deleted right after its own contact is inserted. If signatureDataList
        // is shorter, indexing throws after that contact was already inserted.
        val uuids = arrayListOf<String>().apply { add(signatureDataList[i].id) }
        viewModel.contactsHelper.deleteSignatures(uuids)
    }
}
