/*
 * Turns each stored signature into a new contact, inserts it through the contacts helper, then
 * deletes that signature by its id. Phones, emails and URLs are copied; addresses, events and IMs
 * stay empty lists. Signatures are handled one at a time, so if a call throws partway, the earlier
 * signatures are already converted and deleted.
 */
package app.viewmodel

import app.contact.model.Address2
import app.contact.model.Email2
import app.contact.model.Event
import app.contact.model.PhoneNumber
import app.util2.CleanupUtils
import com.fenratix.cleanup.database.entity.ContactDataEntity
import com.fenratix.cleanup.database.entity.SignatureDataEntity

class SaveSignatureContactCoroutine(
    private val viewModel:EmailSignatureViewModel,
    private val signatures:ArrayList<SignatureDataEntity>
) {

    suspend operator fun invoke(){


        for(signature in signatures){
            val phoneNumbers = ArrayList<PhoneNumber>()
            if(signature.phones.isNotEmpty()) {
                for (number in signature.phones) {
                    // The phone value fills both the first and last argument; the type code comes
                    // from CleanupUtils and the raw type is kept.
                    val number = PhoneNumber(
                        number.value, CleanupUtils.getPhoneTypeCode(number),
                        number.type, number.value
                    )
                    phoneNumbers.add(number)
                }
            }
            val emails = ArrayList<Email2>()
            if(signature.emails.isNotEmpty()) {
                for (email in signature.emails) {
                    // Every email gets the constant 1 as its second argument, whatever its type.
                    val emailData = Email2(
                        email.value, 1,
                        email.type
                    )
                    emails.add(emailData)
                }
            }
            val address = ArrayList<Address2>()
            val events = ArrayList<Event>()
            val ims=ArrayList<app.contact.model.IM>()
            val urls=ArrayList<String>()
            for(url in signature.url){
                urls.add(url.value)
            }
          // The organization!! throws when a signature has no organization, before anything for
          // that signature is inserted.
          val contact= ContactDataEntity(
              signature.firstName,
              signature.middleName,
              signature.lastName,
              signature.nickname,
              phoneNumbers,
              emails,
              address,
              events,
              signature.organization!!,
              urls
          ).apply {
              prefix = signature.prefix
              suffix = signature.suffix
              photoUri = signature.photoUrl
              source = "Original"
              lNameToDisplay = ""
              IMs = ims
          }
           // The insert happens before the delete, so a signature is removed only once its contact
           // has been inserted.
           viewModel.contactsHelper.insertContact(contact)
            val rawIds=ArrayList<String>()
           rawIds.add(signature.id)
           viewModel.contactsHelper.deleteSignatures(rawIds)
        }
    }
}
