/*
 * Binds one account entity to a list row and reports taps on that row to an AccountListener.
 * bindPosition stores the position and bindItem stores the entity, copies both into the
 * data-binding object and then sets the row's texts, title and icon from the account's user id,
 * job status and context type. The click handlers pass the stored entity and position back to the
 * listener.
 */
package app.contacts.viewholder

import android.graphics.Color
import android.view.View
import androidx.databinding.DataBindingUtil
import app.base.ItemViewHolder
import app.databinding.AccountItemBinding
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.AccountsEntity

/**
 * ViewHolder for Recycle view preview
 */
class AccountViewHolder2(view: View, private val listener: AccountListener)
    : ItemViewHolder(view) {
    /**
     * Stays -1 until bindPosition runs, and bindItem copies its current value into the binding, so
     * bindPosition must come first for the row to get its real position.
     */
    private var position: Int = -1

    private val binding: AccountItemBinding? by lazy { DataBindingUtil.bind<AccountItemBinding>(view) }

    private lateinit var mAccountsEntity: AccountsEntity
    /**
     * Throws if the row is clicked before any AccountsEntity was bound, because mAccountsEntity is
     * lateinit.
     */
    override fun onClick(view: View) {
        listener.onAccountClick(mAccountsEntity, itemView, position)
    }

    override fun onLongClick(view: View): Boolean {
        listener.onAccountLongClick(mAccountsEntity, position)
        // Returning true reports the long press as handled.
        return true
    }

    override fun bindItem(item: Any?) {
        if (item is AccountsEntity) {
            mAccountsEntity = item
            with(binding) {
                binding?.account = mAccountsEntity
                binding?.position = this@AccountViewHolder2.position
                binding?.handler = this@AccountViewHolder2.listener

                // Runs the layout's binding expressions now, so the text, color and visibility set
                // below come after them and a later binding pass does not replace them.
                binding?.executePendingBindings()
                // Text before the first "@" goes to detailText and the rest, starting with that
                // "@", goes to summaryText. A user id without "@" shows in full in detailText and
                // leaves summaryText empty.
                val split = mAccountsEntity.oAuthUserId.split("@")

                binding?.detailText?.text = split[0]
                binding?.summaryText?.text = mAccountsEntity.oAuthUserId.removePrefix(split[0])
                binding?.titleText?.visibility = View.VISIBLE
                // Job status strings are matched exactly and with case, while contextType below
                // ignores case.
                if (mAccountsEntity.jobStatus == "JobFailed_NeedsReoauth") {
                    binding?.titleText?.text = context.getString(R.string.reauthorize_network)
                    binding?.titleText?.setTextColor(Color.parseColor("#F3A537"))
                } else if (mAccountsEntity.jobStatus == "Completed") {
                    binding?.titleText?.text = context.getString(R.string.connected_sig_cap)
                    binding?.titleText?.setTextColor(Color.parseColor("#21AEB9"))
                } else if (mAccountsEntity.jobStatus == "Removing") {
                    binding?.titleText?.text = context.getString(R.string.removing)
                    binding?.titleText?.setTextColor(Color.parseColor("#acacac"))
                } else {
                    binding?.titleText?.text = ""
                    binding?.titleText?.setTextColor(context.resources.getColor(R.color.black))

                    // Only this branch hides the title. It is made visible before the checks above.
                    binding?.titleText?.visibility = View.GONE
                }
                // Any other context type leaves the icon as it is. A null binding makes these
                // lines throw.
                if (mAccountsEntity.contextType.equals("EmailScanGmail", true)) {
                    binding!!.icon.setImageResource(R.drawable.network_gmail)
                } else if (mAccountsEntity.contextType.equals("EmailScanExchange", true)) {
                    binding!!.icon.setImageResource(R.drawable.network_exchange)
                } else if (mAccountsEntity.contextType.equals("EmailScanMicrosoftGraph", true)) {
                    binding!!.icon.setImageResource(R.drawable.network_microsoft)
                }

            }
        }
    }

    override fun bindPosition(pos: Int) {
        position = pos
    }

    interface AccountListener {
        fun onAccountClick(accountEntity: AccountsEntity, view: View, pos: Int)
        fun onAccountLongClick(accountEntity: AccountsEntity, pos: Int)
    }

}
