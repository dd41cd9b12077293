/*
 * Observer of Boolean updates that drives parts of EmailSignatureActivity's screen, with kind
 * choosing which part. Kinds 0 and 1 show or hide one of two progress bars. Kind 2 toggles
 * selection mode, and kind 3 flips the shared sigLoaded flag and expands or collapses the filter
 * area. In kinds 2 and 3 the title's trailing arrow changes with the state. Any other kind throws
 * NullPointerException.
 */
package com.fenratix.cleanup.ui.activities

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.fenratix.cleanup.R

/**
 * owner must be an EmailSignatureActivity and each value a Boolean, or the casts throw
 * ClassCastException.
 */
class VisibilityCallback(val kind:Int, val owner:Any):Observer<Any> {
    override fun onChanged(it: Any) {
        when (kind) {
            // The bar is shown only while the activity is resumed. A false arriving in any other
            // state still hides it.
            0 -> if ((owner as EmailSignatureActivity).lifecycle.currentState == Lifecycle.State.RESUMED || it == false) {
                (owner as EmailSignatureActivity).activityEmailSignatureBinding.progressBar.outer.visibility =
                    when (it as Boolean) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }
            }
            // Same rule as kind 0, applied to extPriProgressBar instead of progressBar.
            1 -> if ((owner as EmailSignatureActivity).lifecycle.currentState == Lifecycle.State.RESUMED || it == false) {
                (owner as EmailSignatureActivity).activityEmailSignatureBinding.extPriProgressBar.outer.visibility =
                    when (it as Boolean) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }
            }
            // True shows the selection layout and the long-press bottom nav and removes the
            // title's trailing arrow. False hides both and restores the expand arrow.
            2 -> {
                when (it as Boolean) {
                    true -> {
                            (owner as EmailSignatureActivity).activityEmailSignatureBinding.mSelectLayout.outer.visibility = View.VISIBLE
                        (owner as EmailSignatureActivity).activityEmailSignatureBinding.escLongPressBottomNav.visibility = View.VISIBLE
                        (owner as EmailSignatureActivity).activityEmailSignatureBinding.toolBarInclude.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                    else -> {
                            (owner as EmailSignatureActivity).activityEmailSignatureBinding.mSelectLayout.outer.visibility = View.GONE
                        (owner as EmailSignatureActivity).activityEmailSignatureBinding.escLongPressBottomNav.visibility = View.GONE
                        (owner as EmailSignatureActivity).activityEmailSignatureBinding.toolBarInclude.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, (owner as EmailSignatureActivity).getDrawable(
                                R.drawable.ic_action_arrowexpand), null)
                    }
                }
            }
            // Because the flip ignores the value, two true updates in a row leave sigLoaded where
            // it started.
            3 -> {
                // Flip the shared flag on every update, whatever the value.
                EmailSignatureActivity.sigLoaded = when (EmailSignatureActivity.sigLoaded) {
                    true -> false
                    else -> true
                }
                when (it as Boolean) {
                    // True reloads the view model, shows the filter and sets the collapse arrow.
                    // False hides the filter, sets the expand arrow and then updates the toolbar
                    // subtitle.
                    true -> {
                            (owner as EmailSignatureActivity).viewModel.reload()
                            (owner as EmailSignatureActivity).activityEmailSignatureBinding.optionsInclude.actionbarFilter.visibility = View.VISIBLE
                        (owner as EmailSignatureActivity).activityEmailSignatureBinding.toolBarInclude.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, (owner as EmailSignatureActivity).getDrawable(
                                R.drawable.ic_action_arrowcollapse), null)
                    }
                    else -> {
                            (owner as EmailSignatureActivity).activityEmailSignatureBinding.optionsInclude.actionbarFilter.visibility = View.GONE
                        (owner as EmailSignatureActivity).activityEmailSignatureBinding.toolBarInclude.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, (owner as EmailSignatureActivity).getDrawable(
                                R.drawable.ic_action_arrowexpand), null)
                        (owner as EmailSignatureActivity).updateToolbarSubtitle()
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
