/*
 * Passes extPreId and mode to the accounts DAO's update method; run simply calls invoke.
 */
package app.viewmodel

class UpdateInAccountsCoroutine(
    private val viewModel: NabUploadViewModel ,
    private val extPreId:String,
    private val mode:String
) {

    suspend operator fun invoke(){
        viewModel.contactDatabase.accountsDao().update(
            extPreId, mode
        )
    }

    suspend fun run() = invoke()
}
