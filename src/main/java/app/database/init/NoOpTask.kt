package app.database.init

/**
 * Stateless singleton Runnable; run returns at once with no side effects.
 */
object NoOpTask : Runnable {
    override fun run() {
        // No Operation.
    }
}
