/*
 * Supplies a function that builds a new CleverTapHelper for each Context it is given.
 */
package app.setup

import android.content.Context

object ClientFactory : (Context) -> CleverTapHelper {

    override fun invoke(context: Context): CleverTapHelper {
        return CleverTapHelper(context)
    }
}
