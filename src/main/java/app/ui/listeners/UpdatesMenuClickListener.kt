/*
 * Builds and shows the popup menu for an update card, anchored at the toolbar's menu button, and
 * labels its delete item with the contact's name in a fixed colour. Each handled item logs an
 * update-detail-tap event with its type. It then does one of three things: launches
 * UpdatesAdvanceActivity, accepts with editing through confirmAccept, or asks for delete
 * confirmation. Both the labelling and every branch read activity.suggestionsData with !!, so it
 * must be set before the menu opens.
 */
package app.ui.listeners

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.PopupMenu
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.UpdatesActivity
import com.fenratix.cleanup.ui.activities.UpdatesAdvanceActivity

class UpdatesMenuClickListener(private val activity: UpdatesActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val popup = PopupMenu(activity, activity.binding.mToolBar.btnMenu)
        popup.inflate(R.menu.menu_popup_updates_card_detail)

        // The name becomes "first last" when a first name exists, otherwise only the last name.
        // For example, first X with last Y gives "X Y", while an empty first name with last Y
        // gives "Y".
        var contactName = "" + activity.suggestionsData!!.uContact.firstName
        contactName = if (contactName.isNotEmpty())
            StringBuilder(contactName).append(" ").append(activity.suggestionsData!!.uContact.lastName).toString()
        else activity.suggestionsData!!.uContact.lastName

        val mDelete = popup.menu.findItem(R.id.actionDelete)
        val title = activity.getString(R.string.delete) + " " + contactName
        val s = SpannableString(title)
        // The span covers the whole title, from index 0 to its length. Its exclusive bounds keep
        // text inserted at either edge uncoloured.
        s.setSpan(ForegroundColorSpan(Color.parseColor("#d40303")), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mDelete.title = s

        popup.menu.findItem(R.id.actionApplyUpdate).setTitle(R.string.accept_and_edit)
        popup.menu.findItem(R.id.actionAdvanced).setTitle(R.string.advanced)

        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.actionAdvanced -> {
                    activity.logEventWithType("update detail tap", "advanced")
                    // The reject, accept, not-sure and menu buttons are disabled before the
                    // launch, so they cannot be pressed again while the advanced screen is
                    // starting.
                    activity.binding.buttonReject.isEnabled = false
                    activity.binding.buttonAccept.isEnabled = false
                    activity.binding.buttonNotSure.isEnabled = false
                    activity.binding.mToolBar.btnMenu.isEnabled = false

                    // The update reaches UpdatesAdvanceActivity through its static pendingUpdate,
                    // not through the intent, so it must be assigned before launch.
                    UpdatesAdvanceActivity.pendingUpdate = activity.suggestionsData!!
                    val intent = Intent(activity, UpdatesAdvanceActivity::class.java)
                    activity.advancedOptionLauncher.launch(intent, null)
                }
                R.id.actionApplyUpdate -> {
                    // mergePending is set first so the flag is already true while confirmAccept
                    // runs.
                    activity.mergePending = true
                    activity.logEventWithType("update detail tap", "save + edit")
                    activity.confirmAccept(activity.suggestionsData!!)
                }
                R.id.actionDelete -> {
                    activity.logEventWithType("update detail tap", "delete")

                    with(AlertDialog.Builder(activity)) {
                        setTitle(R.string.u_delete_dialog_title)
                        setMessage(R.string.u_delete_dialog_msg)
                        setPositiveButton(activity.getString(R.string.yes),
                                UpdateConfirmListener(activity, activity.suggestionsData!!))
                        setNegativeButton(activity.getString(R.string.no),
                                DismissDialogListener)
                        // Turning off cancelable stops back presses and outside taps from closing
                        // the confirmation, leaving the Yes and No buttons as the ways to respond.
                        setCancelable(false)
                        show()
                    }
                }
                else -> return@setOnMenuItemClickListener false
            }
            true
        }
        popup.show()


    }
}
