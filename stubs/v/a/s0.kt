/*
 * Stand-in for the obfuscated name the original build gave kotlinx.coroutines.GlobalScope: v is its instance.
 */
package v.a

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

object s0 {
    @JvmField
    val v: CoroutineScope = GlobalScope
}
