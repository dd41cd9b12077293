/*
 * Stand-in for an obfuscated merged static holder of the original build (one name for several owners' statics). Each
 * member forwards to the real public API it stands for, so the lines that call it keep their form.
 */
package b.h.a.a

import android.app.Activity
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection
import dagger.internal.DaggerCollections
import dagger.internal.Preconditions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object i0 {

    /** dagger.android.AndroidInjection.inject(activity). */
    @JvmStatic
    fun k0(activity: Activity) = AndroidInjection.inject(activity)

    /** dagger.android.support.AndroidSupportInjection.inject(fragment). */
    @JvmStatic
    fun l0(fragment: Fragment) = AndroidSupportInjection.inject(fragment)

    /** launch$default(scope, context, start, block, mask, marker): scope.launch with the defaults for null. */
    @JvmStatic
    fun E0(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
           block: suspend CoroutineScope.() -> Unit, mask: Int, marker: Any?): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /** dagger.internal.Preconditions.checkBuilderRequirement(value, type). */
    @JvmStatic
    fun <T : Any> n(value: T, type: Class<T>) = Preconditions.checkBuilderRequirement(value, type)

    /** dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize<K, V>(size). */
    @JvmStatic
    fun <K : Any, V : Any> R0(size: Int): LinkedHashMap<K, V> = DaggerCollections.newLinkedHashMapWithExpectedSize<K, V>(size)
}
