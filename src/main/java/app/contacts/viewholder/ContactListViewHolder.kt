/*
 * Binds a ContactDataEntity row and sends taps and long presses to a ContactClickListener.
 * bindItem builds the name line and the company line from the shared ContactDataEntity.sorting
 * value. Codes 123 and 124 bold the first name or the surname in the name line, and 125 bolds the
 * company. Bold text is built as HTML from escaped fields and converted with toSpanned.
 */
package app.contacts.viewholder

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.View

import app.base.ItemViewHolder
import app.databinding.ContactRowBinding2

import com.fenratix.cleanup.database.entity.ContactDataEntity

class ContactListViewHolder(view : View, private val listener: ContactClickListener) : ItemViewHolder(view) {

	val binding: ContactRowBinding2?
	by lazy { p.l.d.a(view) as ContactRowBinding2? }
	
	/**
	 * Stays -1 until bindPosition runs, and is copied into the binding during bindItem.
	 */
	private var position   = -1
	lateinit var mContactData : ContactDataEntity

	interface ContactClickListener {

		fun onContactClick     (contact: ContactDataEntity, view: View, position: Int)
		fun onContactLongClick (contact: ContactDataEntity, position: Int)
	}

	override fun onClick(view : View) {
		listener.onContactClick(mContactData, itemView, position)
	}

	override fun onLongClick(view: View?) : Boolean {
		listener.onContactLongClick(mContactData, position)
		// Returning true consumes the long press.
		return true
	}

	override fun bindItem(item: Any?) {
		if (item is ContactDataEntity) {
			mContactData = item
			binding
			binding?.contact = mContactData
			binding?.position = position
			binding?.handler = listener
			binding?.f()
			
			// sorting is read from the companion, so one value controls the layout of every row.
			when(ContactDataEntity.sorting) {
				
				// first name in bold
				123 -> {
					// Each field goes through esc before being wrapped in tags. For example, a
					// name "A&B" becomes "A&amp;B", so it cannot add markup of its own.
					binding?.phoneText?.text =
					StringBuilder("<font><b>").append(esc(mContactData.firstName))
									.append(" </b></font>")
									.append(esc(mContactData.middleName))
									.append(' ')
									.append(esc(mContactData.surname)).toString().toSpanned()
				}
				// surname in bold
				124 -> {
					
					// trim removes the space left by an empty middle name: "Ann" + " " + ""
					// becomes "Ann".
					val name = StringBuilder().append(mContactData.firstName).
					append(' ').append(mContactData.middleName).
					toString().trim()
					binding?.phoneText?.text = StringBuilder().append(esc(name)).append(" <font><b>").
					append(esc(mContactData.surname)).
					append(" </b></font>").toString().toSpanned()
				}
				else                            -> {
					
					val name = StringBuilder().append(mContactData.firstName).
					append(' ').append(mContactData.middleName).
					toString().trim()
					
					// The result is plain text, not HTML, so no escaping is needed here.
					binding?.phoneText?.text = StringBuilder(name).
					append(' ').append(mContactData.surname).
					toString().trim()
					
				}
			}


			// The result is null when there is no organization, "" when its company is empty, and
			// otherwise the company name.
			val organization = mContactData.organization?.let {
				if (mContactData.organization != null && mContactData.organization?.company?.length == 0) {
					""
				} else {
					mContactData.organization?.company
				}
			}
			
			// company in bold
			if (ContactDataEntity.sorting == 125) {
				// With company sorting, the text is black and bold. Any other sorting value gives
				// gray plain text.
				binding?.dateText?.setTextColor(p.i.c.a.b(context, com.fenratix.cleanup.R.color.black))
				binding?.dateText?.text = ("<font><b>" + esc(organization ?: "") + " </b></font>").toSpanned()
			} else {
				binding?.dateText?.setTextColor(p.i.c.a.b(context, com.fenratix.cleanup.R.color.gray_text_3))
				binding?.dateText?.text = organization?.trim()
			}
		}
	}

	override fun bindPosition(position: Int) {
		this.position = position
	}

	/**
	 * TextUtils.htmlEncode escapes characters such as <, > and & so that field text stays literal
	 * inside the built HTML.
	 */
	private fun esc(value: Any?): String = TextUtils.htmlEncode(value.toString())

    @Suppress("DEPRECATION")
    fun String.toSpanned() : Spanned {
        // FROM_HTML_MODE_LEGACY is used on API 24 and above. Older releases use the deprecated
        // single-argument fromHtml.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(this)
    }
}
