/*
 * Reads all account rows from the accounts DAO and posts them to allAccountsLive.
 */
package app.viewmodel

 class GetAllAccountsContinuation(
    private val viewModel: EmailSignatureViewModel
) {
    suspend operator fun invoke() {
        viewModel.allAccountsLive.postValue(
            viewModel.contactsHelper.contactDatabase.accountsDao().getAll()
        )
    }
}

/**
 * Builds and runs the continuation in one call.
 */
suspend fun getAllAccountsContinuation(viewModel: EmailSignatureViewModel) = GetAllAccountsContinuation(viewModel).invoke()
