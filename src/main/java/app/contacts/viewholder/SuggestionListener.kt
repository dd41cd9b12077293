package app.contacts.viewholder

import android.view.View
import app.duplicates.ContactMatch

interface SuggestionListener {
	fun onSuggestionClick(contact: ContactMatch, itemView: View, position: Int)
	/**
	 * Triggered by a long click, which the holder always consumes.
	 */
	fun onSuggestionRemove(contact: ContactMatch, position: Int)
}
