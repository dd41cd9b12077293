/*
 * Observer that accepts any value and does nothing with it.
 */
package com.fenratix.cleanup.ui.activities

import androidx.lifecycle.Observer

object EmptyListCallback:Observer<Any> {
    override fun onChanged(wrapper: Any) {
        // Updates are ignored.
    }
}
