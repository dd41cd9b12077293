package app.network.settings

import android.view.View

/** a click listener that does nothing  */
object NoOpClickListener : View.OnClickListener {
    /**
     * Intentionally empty, so clicks on the view are consumed without effect.
     */
    override fun onClick(view: View) {}
}
