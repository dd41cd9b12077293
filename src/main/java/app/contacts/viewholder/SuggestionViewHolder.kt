/*
 * Binds one duplicate-match suggestion to a row and works out the row's summary text. bindItem
 * fills the binding, shows how many updates are suggested and the contact's name, then chooses the
 * company and title to show. It uses the first added job if there is one. Otherwise, when the
 * contact has no organization, it uses the contact's own job unless a removal applies. Empty
 * fields are then hidden and the job label is adjusted. A click opens the suggestion, and a long
 * click asks the listener to remove it.
 */
package app.contacts.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import app.base.ItemViewHolder
import app.databinding.ContactItemBindingBase
import app.duplicates.ContactMatch
import com.fenratix.cleanup.R
import com.fenratix.cleanup.api.response.JobSuggestionValues
import com.fenratix.cleanup.database.entity.UContactDataEntity

class SuggestionViewHolder(
	view: View, val listener: SuggestionListener
): ItemViewHolder(view) {
	private lateinit var suggestion: ContactMatch
	private var position: Int = -1

	private val binding: ContactItemBindingBase?
			by lazy { DataBindingUtil.bind(view) }

	// The job label text as the layout first sets it
	private val jobLabelText: CharSequence? = binding?.jobLabel?.text

	override fun onClick(view: View) {
		this.listener.onSuggestionClick(this.suggestion, itemView, this.position)
	}

	override fun onLongClick(view: View?): Boolean {
		this.listener.onSuggestionRemove(this.suggestion, this.position)
		return true
	}

	// A given current company must differ from the contact's; without one, the contact's company must not be empty
	private fun skipCompany(job: JobSuggestionValues, collected: UContactDataEntity): Boolean {
		// For example, current "X" against organization "X" returns true and the removal is
		// skipped, and a null current value with an empty organization also skips.
		return if(null != job.companyCurrentValue) {
			job.companyCurrentValue == collected.jobs?.organization
		} else {
			collected.jobs?.organization.isNullOrEmpty()
		}
	}

	// Same rule as skipCompany, applied to the job title
	private fun skipTitle(job: JobSuggestionValues, collected: UContactDataEntity): Boolean {
		return if(null != job.titleCurrentValue) {
			job.titleCurrentValue == collected.jobs?.title
		} else {
			collected.jobs?.title.isNullOrEmpty()
		}
	}

	override fun bindItem(item: Any?) {
		if(item is ContactMatch) {
			this.suggestion = item
			this.binding?.contact = this.suggestion
			this.binding?.position = this.position
			this.binding?.listener = this.listener
			this.binding?.executePendingBindings()

			this.suggestion.uContact.also {
				// For example, 2 jobs, 1 phone and no emails give "3" plus the plural string, and
				// a null list counts as 0.
				val jobs = suggestion.suggestions?.jobInfos?.size ?: 0
				val phones = suggestion.suggestions?.phones?.size ?: 0
				val emails = suggestion.suggestions?.emails?.size ?: 0

				var count = jobs + phones + emails
				// Only exactly 1 takes the singular string, so 0 uses the plural.
				binding?.countView?.text = "$count ${context.getString(
					if(count == 1) { R.string.update } else { R.string.updates
					})}"

				val first = "" + it.firstName
				val name = if(first.isNotEmpty()) "$first ${it.lastName}" else it.lastName
				binding?.nameView?.text = name

				// first suggestion that adds a job
				var added: JobSuggestionValues? = null
				// Matching ignores case, and only the first "Add" is kept.
				suggestion.suggestions?.jobInfos?.forEach { job ->
					if(null == added && "Add".equals(job.suggestionOperation, true)) {
						added = job
					}
				}

				// Text and highlights are cleared first so values from an earlier bind of this
				// reused view do not linger.
				this.binding?.companyView?.text = ""
				this.binding?.titleView?.text = ""
				this.binding?.companyView?.setBackgroundResource(0)
				this.binding?.titleView?.setBackgroundResource(0)

				if(null != added) {
					this.binding?.companyView?.text = added?.companySuggestedValue
					this.binding?.titleView?.text = added?.titleSuggestedValue

					// A value is highlighted only when something is left after trimming.
					if(!(added?.companySuggestedValue?.trim().isNullOrEmpty())) {
						this.binding?.companyView?.setBackgroundResource(R.drawable.siq_highlight)
					}

					if(!(added?.titleSuggestedValue?.trim().isNullOrEmpty())) {
						this.binding?.titleView?.setBackgroundResource(R.drawable.siq_highlight)
					}
				} else if(it.jobs?.organization.isNullOrEmpty()) {
					// This is set by the first "Remove" job that neither skip check rejects, and
					// when set, both fields stay blank.
					var removed = false
					suggestion.suggestions?.jobInfos?.forEach { job ->
						if(!removed && "Remove".equals(job.suggestionOperation, true)) {
							if(skipCompany(job, it)) { return@forEach }
							if(skipTitle(job, it)) { return@forEach }
							removed = true
						}
					}

					this.binding?.companyView?.text = if(removed) "" else it.jobs?.organization
					this.binding?.titleView?.text = if(removed) "" else it.jobs?.title
				}

				// Text counts as present only if some character is above the space code, so
				// whitespace-only text hides the field.
				var hasCompany: Boolean = !binding?.companyView?.text.toString()
					.none { chr -> chr > ' ' }

				var hasTitle : Boolean = !binding?.titleView?.text.toString()
					.none { chr -> chr > ' ' }

				binding?.companyView?.visibility = if(hasCompany) {
					View.VISIBLE
				} else {
					View.GONE
				}

				binding?.titleView?.visibility = if(hasTitle) {
					View.VISIBLE
				} else {
					View.GONE
				}

				// Both fields missing hides the label, only a title uses title_only, only a
				// company uses comp_only, and both keep the original text.
				binding?.jobLabel?.visibility = View.VISIBLE
				binding?.jobLabel?.text = jobLabelText
				if(!hasCompany && !hasTitle) {
					binding?.jobLabel!!.visibility = View.GONE
				}
				else if(!hasCompany) {
					binding?.jobLabel?.text = context.resources.getString(R.string.title_only)
				}
				else if(!hasTitle) {
					binding?.jobLabel?.text = context.resources.getString(R.string.comp_only)
				}
			}
		}
	}

	/** The listener as the adapter and screen name it. */
	interface SuggestionListener : app.contacts.viewholder.SuggestionListener

	override fun bindPosition(pos: Int) {
		this.position = pos
	}
}
