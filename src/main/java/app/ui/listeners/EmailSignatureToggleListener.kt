/*
 * Flips the filter holder between shown and hidden on each click. It takes actionbarFilter's
 * current visibility as the state to invert.
 */
package app.ui.listeners

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.fenratix.cleanup.ui.activities.EmailSignatureActivity

class EmailSignatureToggleListener( val activity: EmailSignatureActivity): View.OnClickListener{

    override fun onClick(view: View?) {
        // The toggle acts only when isProgressVisible is true, the details container is gone and
        // drafts are not loading. A null isDraftLoading counts as not loading.
        if(activity.isProgressVisible && activity.activityEmailSignatureBinding.escCardDetailsContainer.isGone && activity.viewModel.isDraftLoading.value != true){
            if(activity.activityEmailSignatureBinding.workOption.actionbarFilter.isVisible){
                activity.viewModel.toggleFilterHolderVisibility(false)
            }else{
                activity.viewModel.toggleFilterHolderVisibility(true)
            }
        }
    }
}
