/*
 * Inverts the wrapped CheckBox's checked state on each click of whatever view this listener is set
 * on.
 */
package app.ui.listeners

import android.view.View
import android.widget.CheckBox

class CheckBoxInvertListener(private val checkBox: CheckBox) : View.OnClickListener {
    override fun onClick(v: View?) {
        checkBox.isChecked = !checkBox.isChecked
    }
}
