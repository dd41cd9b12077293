/*
 * Moves the view model's processContacts call onto the Default dispatcher with the given context
 * and suspends until it completes.
 */
package app.viewmodel

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProcessContactsCoroutine(
    private val viewModel: AnalysisViewModel,
    private val context: Context
) {
    suspend operator fun invoke(){
        withContext(Dispatchers.Default){
            viewModel.processContacts(context)
        }
    }
}
