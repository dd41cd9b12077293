package app.support.common.helpers

import android.app.Activity
import dagger.android.AndroidInjection

/**
 * Readies a screen before super.onCreate: fills the fields its injector sets.
 */
object ActivitySetup {
    fun prepare(activity: Activity) = AndroidInjection.inject(activity)
}
