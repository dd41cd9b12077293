package app.viewmodel

import android.content.Context
import app.duplicates.ContactMatch
import app.prefs.SuggestionsResponseType
import app.text.TextHelper
import com.fenratix.cleanup.api.response.SuggestionsResponse
import java.lang.reflect.Type

class GetSuggestionsCoroutine(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        val context: Context = viewModel.context
        val prefs = context.getSharedPreferences(
            "cleanup_preferences",
            Context.MODE_PRIVATE
        )
        val gson = TextHelper.createConfig(context)
        val listType: Type = SuggestionsResponseType().type
        val data = prefs.getString(
            "key_suggestions",
            "null"
        ) // `null` is the default value if the key is missing
        // The fallback "null" parses to a null object, so a missing key leads to an empty list,
        // not an exception.
        val suggestions = gson.fromJson<SuggestionsResponse>(data, listType)

        val suggestionList = suggestions?.suggestions
        val contactMatches = ArrayList<ContactMatch>()
        val jobDao= viewModel.contactDatabase.jobDao()
        // Suggestions whose contactId matches no stored contact are dropped, so fewer matches than
        // suggestions may be posted.
        suggestionList?.forEach { suggestion ->
            jobDao.getUContactByKey(suggestion.contactId.toString())?.let { contact ->
                contactMatches.add(ContactMatch(suggestion, contact))
            }
        }
        // postValue because this may run off the main thread.
        viewModel._suggestions.postValue(contactMatches)
    }
}
