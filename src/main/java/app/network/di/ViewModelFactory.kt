package app.network.di

import androidx.lifecycle.ViewModel as y_2
import androidx.lifecycle.ViewModelProvider.Factory as a0_2
import javax.inject.Provider

class ViewModelFactory(
    val creators: Map<Class<out y_2>, Provider<y_2>>
): a0_2 {
    override fun <T : y_2> create(modelClass: Class<T>): T {

        // An exact class match wins first.
        var creator = creators[modelClass]

        if (creator == null) {

            // Otherwise the first key assignable to modelClass is used; map iteration order
            // decides ties.
            for (it in creators) {
                if (modelClass.isAssignableFrom(it.key)) {
                    creator = it.value
                    break
                }
            }

        }
        if (creator == null)
            throw IllegalArgumentException("unknown model class $modelClass")
        // Any creation failure is rethrown wrapped in a RuntimeException.
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }
}
