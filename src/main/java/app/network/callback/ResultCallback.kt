/*
 * Lets an asynchronous caller report a typed result, a failure message or an error message, and
 * either message may be null.
 */
package app.network.callback

interface ResultCallback<in T> {
    fun onSuccess(result: T)
    fun onFailure(failureMessage: String?)
    fun onError(errorMessage: String?)
}
