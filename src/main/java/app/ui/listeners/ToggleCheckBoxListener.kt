package app.ui.listeners

import android.view.View
import android.widget.CheckBox

/**
 * A click on any view this listener is set on inverts the checked state of the given CheckBox.
 */
class ToggleCheckBoxListener( val checkBox: CheckBox): View.OnClickListener {

    override fun onClick(view: View?) {
        checkBox.isChecked = !checkBox.isChecked
    }

}
