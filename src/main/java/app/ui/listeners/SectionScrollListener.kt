/*
 * Scrolls the backup list so the first item of the picked section sits at the top; a position of
 * -1 means no match, and then nothing scrolls.
 */
package app.ui.listeners

import com.fenratix.cleanup.ui.activities.BackupDetailActivity
import com.fenratix.cleanup.util.customviews.SectionPicker

class SectionScrollListener(private val activity: BackupDetailActivity): SectionPicker.OnSectionSelectedListener{

    override fun onSectionSelected(key: String?) {
        // Char.toInt gives the character code, so a key "B" asks for section 66.
        val position = activity.viewModel.adapter.getPositionForSection(key!![0].toInt())
        if (position != -1) {
            val linearLayoutManager = activity.layoutManager
            linearLayoutManager.scrollToPositionWithOffset(position, 0)
        }
    }
}
