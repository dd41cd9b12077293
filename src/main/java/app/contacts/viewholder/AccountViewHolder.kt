/*
 * Binds one AccountsEntity row and sends its taps and long presses to an AccountActionListener.
 * bindPosition stores the row index that later clicks and the binding receive. bindItem then sets
 * the binding's variables and picks, from the entity's jobStatus, which one of four views (email,
 * progress bar, count, icon) is shown.
 */
package app.contacts.viewholder

import android.view.View

import app.base.ItemViewHolder
import app.databinding.AccountBindingBase

import com.fenratix.cleanup.database.entity.AccountsEntity

class AccountViewHolder(view : View, private val listener: AccountActionListener) : ItemViewHolder(view) {

	/**
	 * The cast allows null, and every later use goes through ?., so a null binding just skips the
	 * view updates.
	 */
	val binding: AccountBindingBase? by lazy { p.l.d.a(view) as AccountBindingBase? }
	/**
	 * Stays -1 until bindPosition runs. bindItem copies it into the binding, so bindPosition must
	 * come first for the row to show its current index.
	 */
	private var position   = -1
	/**
	 * Set only by bindItem with an AccountsEntity. A click before that throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var emailAccountData : AccountsEntity

	interface AccountActionListener {

		fun onAccountClick(account: AccountsEntity, view: View, position: Int)
		fun onAccountLongClick(account: AccountsEntity, position: Int)
	}

	override fun onClick(view: View) {
		// Passes the whole row view, not the view that was clicked.
		listener.onAccountClick(emailAccountData, itemView, position)
	}

	override fun onLongClick(view: View?) : Boolean {
		listener.onAccountLongClick(emailAccountData, position)
		// Returning true consumes the long press, so no plain click follows it.
		return true
	}

	override fun bindItem(item: Any?) {
		// Items of any other type are ignored, and the row keeps its previous data.
		if (item is AccountsEntity) {
			emailAccountData = item
			binding
			binding?.account = emailAccountData
			binding?.progress = position
			binding?.accountViewModel = listener
			binding?.executePendingBindings()

			if(emailAccountData.jobStatus.equals("JobFailed_NeedsReoauth",ignoreCase = true)) {
				binding
			}

			// The match is exact and case-sensitive. Each branch sets all four views, so a
			// recycled row never keeps an earlier row's visibility. For example, "Running" shows
			// only the progress bar.
			if(emailAccountData.jobStatus == "JobFailed_NeedsReoauth"){
				binding?.emailView?.visibility=View.VISIBLE
				binding?.progressBar?.visibility=View.GONE
				binding?.countView?.visibility=View.GONE
				binding?.icon?.visibility=View.VISIBLE
			}
			else if(emailAccountData.jobStatus == "Completed") {
				binding?.emailView?.visibility=View.GONE
				binding?.progressBar?.visibility=View.GONE
				binding?.countView?.visibility=View.VISIBLE
				binding?.icon?.visibility=View.GONE
			}
			else if(emailAccountData.jobStatus == "Removing") {
				binding?.emailView?.visibility=View.GONE
				binding?.progressBar?.visibility=View.GONE
				binding?.countView?.visibility=View.GONE
				binding?.icon?.visibility=View.GONE
			}
			else if(emailAccountData.jobStatus == "Running") {
				binding?.emailView?.visibility=View.GONE
				binding?.progressBar?.visibility=View.VISIBLE
				binding?.countView?.visibility=View.GONE
				binding?.icon?.visibility=View.GONE

			}
			else {
				// Any unmatched status shows the count view with its text cleared.
				binding?.emailView?.visibility=View.GONE
				binding?.progressBar?.visibility=View.GONE
				binding?.countView?.visibility=View.VISIBLE
				binding?.countView?.text=""
				binding?.icon?.visibility=View.GONE
			}
		}
	}

	override fun bindPosition(position: Int) {
		this.position = position
	}
}
