/*
 * Lazily builds one instance using double-checked locking. Only the first call that creates the
 * instance uses its argument; later calls ignore theirs.
 */
package app.util

open class SingletonHolder<out T: Any, in A>(private val constructor: (A) -> T) {

  @Volatile
  private var instance: T? = null

  fun getInstance(arg: A): T {

    if (instance != null) {
      return instance!!
    }

    return synchronized(this) {
      if (instance == null) {
        instance = constructor(arg)
      }
      instance!!
    }
  }
}
