package unnamed

import android.graphics.Paint
import android.widget.CompoundButton
import android.widget.TextView
import com.fenratix.cleanup.ui.activities.UpdatesAdvanceActivity

/**
 * Check box of an "add" row in the advanced updates screen (id 0 job, 1 email, 2 phone): an
 * unchecked suggestion is shown struck through, as it will not be applied.
 */
class SuggestionCheckedListener(
    private val id: Int,
    private val activity: UpdatesAdvanceActivity,
    private val title: TextView?
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        title ?: return
        title.paintFlags = if (isChecked) title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        else title.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
