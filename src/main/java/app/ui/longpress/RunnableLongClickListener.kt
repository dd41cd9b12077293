/*
 * Runs the given task on long press and reports the press as consumed.
 */
package app.ui.longpress

import android.view.View

class RunnableLongClickListener(val task: Runnable) : View.OnLongClickListener {

	override fun onLongClick(v: View?): Boolean {
		task.run()
		return true
	}
}
