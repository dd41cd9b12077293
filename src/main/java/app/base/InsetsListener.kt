/*
 * Shared listener that replaces a view's top padding with the top system window inset and keeps
 * the other three sides. It consumes the insets, so they are not passed on to child views.
 */
package app.base

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

object InsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        v.setPadding(v.paddingLeft, windowInsets.systemWindowInsetTop, v.paddingRight, v.paddingBottom)
        return windowInsets.consumeSystemWindowInsets()
    }

}
