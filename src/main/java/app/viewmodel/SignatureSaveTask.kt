/*
 * Converts signature records from the API into SignatureDataEntity rows, inserts each one through
 * the contact database's group DAO, then posts the whole list to the view model's primary or
 * secondary signature holder, chosen by isPrimary. For each record it builds lowercased name keys,
 * takes company and title from the first job flagged primary, uses the first email as the title
 * email, and turns the created and updated timestamps into UTC epoch milliseconds. Jobs are stored
 * as pretty-printed JSON inside the entity.
 */
package app.viewmodel

import com.fenratix.cleanup.api.response.Job
import com.fenratix.cleanup.api.response.SignatureData
import com.fenratix.cleanup.database.entity.SignatureDataEntity
import app.contact.model.Organization2
import com.google.gson.GsonBuilder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

class SignatureSaveTask(
    private val viewModel: EmailSignatureViewModel,
    private val signatures: List<SignatureData>?,
    private val isPrimary: Boolean
) {

    suspend operator fun invoke() {
        val contactDatabaseDao = viewModel.contactSyncManager.contactDatabase.groupDao()
        if (signatures != null) {
            for (i in signatures.indices) {
                // Names are joined with no separator, e.g. "Ann" and "Lee" give "AnnLee" and
                // "LeeAnn", lowercased when the entity is built.
                val firstLastName = signatures[i].firstName + signatures[i].lastName
                val lastFirstName = signatures[i].lastName + signatures[i].firstName
                val primaryJobs = signatures[i].jobs?.filter { it.value?.primary == true } as ArrayList<Job>?
                var company = ""
                var title = ""
                // Without a primary job, company and title stay empty strings.
                if (primaryJobs != null && primaryJobs.isNotEmpty()) {
                    company = primaryJobs[0].value?.organization.orEmpty()
                    title = primaryJobs[0].value?.title.orEmpty()
                }
                var titleEmail: String? = ""
                // A null first email value is turned into "" when the entity is built.
                if (signatures[i].emails?.size!! > 0) titleEmail = signatures[i].emails?.get(0)?.value
                // The pattern is read in UTC, so the trailing Z text is treated as UTC and the
                // result is epoch milliseconds.
                val createdOnUnix = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(signatures[i].createdOn).time
                val updatedOnUnix = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(signatures[i].updatedOn).time
                // signatureId fills three of the first four constructor slots.
                val newData = SignatureDataEntity(
                    signatures[i].signatureId!!,
                    signatures[i].externalPrincipalId!!,
                    signatures[i].signatureId!!,
                    signatures[i].signatureId!!,
                    "", "", createdOnUnix, updatedOnUnix, "",
                    signatures[i].firstName!!,
                    signatures[i].middleName!!,
                    signatures[i].lastName!!,
                    signatures[i].fullName!!,
                    signatures[i].nickname!!,
                    Organization2(company, title),
                    title,
                    firstLastName.lowercase(Locale.getDefault()),
                    lastFirstName.lowercase(Locale.getDefault()),
                    0,
                    titleEmail ?: "",
                    0, 0, 0, 0, 0L, "", "",
                    signatures[i].phones!!,
                    signatures[i].emails!!,
                    signatures[i].urls!!,
                    signatures[i].prefix!!,
                    signatures[i].suffix!!,
                    GsonBuilder().setPrettyPrinting().create().toJson(signatures[i].jobs),
                    signatures[i].addresses
                )

                // Each record is inserted on its own, in list order.
                contactDatabaseDao.insertSignature(newData)
            }
        }

        // postValue is used instead of setting the value directly, so the update works from a
        // background coroutine.
        if (isPrimary) viewModel.primarySignaturesLive.postValue(signatures!!)
        else viewModel.secondarySignaturesLive.postValue(signatures!!)
    }

}

/**
 * Top-level shortcut that builds a task and runs it at once.
 */
suspend fun signatureSaveTask(viewModel: EmailSignatureViewModel, signatures: List<SignatureData>?, isPrimary: Boolean) =
    SignatureSaveTask(viewModel, signatures, isPrimary).invoke()
