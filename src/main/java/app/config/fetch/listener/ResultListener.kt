/*
 * Single-method callback handing the implementer a boolean success flag.
 */
package app.config.fetch.listener

interface ResultListener {
    fun onResult(success: Boolean)
}
