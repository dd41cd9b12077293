/*
 * Returns the local contacts loaded through the analysis view model's contactsHelper.
 */
package app.viewmodel

import com.fenratix.cleanup.database.entity.ContactDataEntity

 class GetContactContinuation(
    private val viewModel: AnalysisViewModel
    ) {
    suspend operator fun invoke(): List<ContactDataEntity> {
        return viewModel.contactsHelper.getLocalContacts()
    }
}
