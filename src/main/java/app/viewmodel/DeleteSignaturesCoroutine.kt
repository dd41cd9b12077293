/*
 * Deletes the given signature entities through the sync manager by their ids; run simply calls
 * invoke.
 */
package app.viewmodel

import com.fenratix.cleanup.database.entity.SignatureDataEntity

class DeleteSignaturesCoroutine(val viewModel: EmailSignatureViewModel,val list : ArrayList<SignatureDataEntity>) {
  suspend operator fun invoke(){
    viewModel.contactSyncManager.deleteSignatures(list.map{it.id} as ArrayList<String>)
  }

  suspend fun run() = invoke()
}
