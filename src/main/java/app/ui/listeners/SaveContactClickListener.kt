/*
 * Builds a contact from the signature under review on ESCProblemActivity and sends that
 * signature's id to the server as ignored. Phones, emails and URLs come from the companion's
 * signatureData. Addresses, the first job and the messengers come from the companion's own lists.
 * Loading is posted as true before the request. The built contact and the signature list go to
 * SignatureUploadCallback, which receives the response.
 */
package app.ui.listeners

import android.content.Context
import android.view.View
import app.contact.model.Address2
import app.contact.model.Email2
import app.contact.model.Event
import app.contact.model.PhoneNumber
import app.prefs.TokenType
import app.util2.CleanupUtils
import app.viewmodel.SignatureUploadCallback
import com.fenratix.cleanup.api.request.SaveIgnoreSigRequest
import com.fenratix.cleanup.api.response.Token
import com.fenratix.cleanup.database.entity.ContactDataEntity
import com.fenratix.cleanup.database.entity.SignatureDataEntity
import com.fenratix.cleanup.ui.activities.ESCProblemActivity
import com.google.gson.Gson
import java.util.Calendar
import java.util.TimeZone

class SaveContactClickListener(private val activity: ESCProblemActivity) : View.OnClickListener {

    override fun onClick(p0: View?) {

        // This reference only feeds the id list sent below; every other step rereads the companion
        // field.
        val signatureDataEntity: SignatureDataEntity? = ESCProblemActivity.signatureData
        val phones = ArrayList<PhoneNumber>()
        if (ESCProblemActivity.signatureData?.phones != null && ESCProblemActivity.signatureData?.phones!!.isNotEmpty()) {
            for (phoneDataEntity  in ESCProblemActivity.signatureData?.phones!!) {
                // The value fills both the first and the last argument; the type code comes from
                // the whole entity, alongside its raw type label.
                phones.add(PhoneNumber(phoneDataEntity.value, CleanupUtils.getPhoneTypeCode(phoneDataEntity), phoneDataEntity.type, phoneDataEntity.value))
            }
        }
        val emails = ArrayList<Email2>()
        if (ESCProblemActivity.signatureData?.emails != null && ESCProblemActivity.signatureData?.emails!!.isNotEmpty()) {
            for (emailDataEntity  in ESCProblemActivity.signatureData?.emails!!) {
                emails.add(Email2(emailDataEntity.value, CleanupUtils.mapAddressType(emailDataEntity.type), emailDataEntity.type))
            }
        }
        val addresses = ArrayList<Address2>()
        if (ESCProblemActivity.addresses.isNotEmpty()) {
            for (address in ESCProblemActivity.addresses) {
                // Parts are joined by single spaces with no trimming, so an empty street2 gives
                // "Main St  Area City Country 12345".
                val addressText = address.street1 + " " + address.street2 + " " + address.geographicArea + " " + address.city + " " + address.country + " " + address.postalCode
                // HOME maps to 1, WORK to 2 and OTHER to 3; any other label, such as "MOBILE",
                // also gives 1, and a null type throws.
                val type = when(address.type!!) {
                    "HOME" -> 1
                    "WORK" -> 2
                    "OTHER" -> 3
                    else -> 1
                }
                addresses.add(Address2(addressText, type, address.type!!))
            }
        }
        val events = ArrayList<Event>()
        val summary = ArrayList<Any>()
        // A null signatureData or url list makes this cast throw, since the target type is
        // non-null.
        val urls = ESCProblemActivity.signatureData?.url?.map { v -> v.value } as ArrayList<String>

        // Only the first job is used; its organization and title must be non-null and overwrite
        // the signature's organization fields.
        if (ESCProblemActivity.jobs.isNotEmpty()) {
            ESCProblemActivity.signatureData?.organization?.company = ESCProblemActivity.jobs[0].value?.organization!!
            ESCProblemActivity.signatureData?.organization?.jobPosition = ESCProblemActivity.jobs[0].value?.title!!
        }

        // Arguments are positional; fields not taken from the signature get empty strings, zeros,
        // false or null, and a null organization throws.
        val contactDataEntity = ContactDataEntity(
            ESCProblemActivity.signatureData?.firstName ?: "",
            ESCProblemActivity.signatureData?.middleName ?: "",
            ESCProblemActivity.signatureData?.lastName ?: "",
            ESCProblemActivity.signatureData?.nickname ?: "",
            phones,
            emails,
            addresses,
            events,
            ESCProblemActivity.signatureData?.organization!!,
            urls,
            0,
            0,
            ESCProblemActivity.signatureData?.prefix ?: "",
            ESCProblemActivity.signatureData?.suffix ?: "",
            ESCProblemActivity.signatureData?.photoUrl ?: "",
            "",
            0,
            0,
            "",
            null,
            "",
            ESCProblemActivity.messengers,
            "",
            "",
            0,
            selected = false,
            checkboxEnabled = false,
            "Original",
            "",
            "",
            "",
            false,
            0,
            "",
            "",
            ""
        )

        // The id list holds at most one entry and is empty when signatureData was null.
        val list = arrayListOf<SignatureDataEntity>()
        signatureDataEntity?.let { list.add(it) }

        val listContacts = arrayListOf<ContactDataEntity>()
        listContacts.add(contactDataEntity)

        val viewModel = activity.viewModel
        viewModel.isLoading.postValue(true)
        // Request timestamp in seconds (UTC) and the authorization header built from the stored access token
        val timestamp = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000
        val context = viewModel.context
        // When key_acc_token is absent, Gson returns null and the header text becomes "CB-API
        // null".
        val token: Token? = Gson().fromJson(
            context.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).getString("key_acc_token", null),
            TokenType().type
        )
        val authorization = "CB-API " + token?.value
        val request = SaveIgnoreSigRequest(list.map { it.id })
        viewModel.repository.saveIgnoreSignatures(
            timestamp, authorization, request, SignatureUploadCallback(viewModel, listContacts, list)
        )
    }
}
