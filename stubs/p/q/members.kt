/*
 * Stand-in for the obfuscated names the original build gave androidx.lifecycle classes and members: e0 is
 * ViewModelStore (a its map), y_2 ViewModel (b its onCleared), LiveData.e its observe and
 * ViewModelProvider.Factory.a its create; each forwards to the real member.
 */
package p.q

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

typealias e0 = ViewModelStore

typealias y_2 = ViewModel

fun <T> LiveData<T>.e(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

fun <T : ViewModel> ViewModelProvider.Factory.a(modelClass: Class<T>): T = create(modelClass)

/** The store's map: get and put by key; put returns the model it replaced (the store has already cleared it). */
class StoreMap(private val store: ViewModelStore) {
    operator fun get(key: String): ViewModel? = store.get(key)

    fun put(key: String, viewModel: ViewModel?): ViewModel? {
        val previous = store.get(key)
        store.put(key, viewModel!!)
        return previous
    }
}

val ViewModelStore.a: StoreMap
    get() = StoreMap(this)

/** onCleared: ViewModelStore.put already ran it on the model it replaced. */
fun ViewModel.b() {
}
