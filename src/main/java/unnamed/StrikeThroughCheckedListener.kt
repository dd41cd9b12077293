package unnamed

import android.graphics.Paint
import android.widget.CompoundButton
import android.widget.TextView
import com.fenratix.cleanup.ui.activities.UpdatesAdvanceActivity

/**
 * Check box of a "delete" row in the advanced updates screen (id 0 phone, 1 job, 2 email): the
 * value stays struck through while the deletion is checked and is shown plain when it is not.
 */
class StrikeThroughCheckedListener(
    private val id: Int,
    private val activity: UpdatesAdvanceActivity,
    private val title: TextView?,
    private val value: TextView?,
    private val text: String?
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        value ?: return
        value.paintFlags = if (isChecked) value.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        else value.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}
