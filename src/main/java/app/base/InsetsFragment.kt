/*
 * Fragment base that, once its view exists, pads that view's top by the system window inset
 * through InsetsListener.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

open class InsetsFragment : Fragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(view, InsetsListener)
    }
}
