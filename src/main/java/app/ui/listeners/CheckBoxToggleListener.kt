/*
 * Flips the given checkbox on each click, whichever view was actually clicked.
 */
package app.ui.listeners

import android.view.View
import android.widget.CheckBox

class CheckBoxToggleListener(val checkBox: CheckBox) : View.OnClickListener {
  override fun onClick(v: View) {
    checkBox.isChecked = !checkBox.isChecked
  }
}
