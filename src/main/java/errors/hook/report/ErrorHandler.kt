/*
 * Takes an error report: an optional message plus the exception.
 */
package errors.hook.report

interface ErrorHandler {
    fun onError(message: String?, error: Exception)
}
