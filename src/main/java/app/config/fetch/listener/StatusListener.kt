/*
 * Single-method callback handing the implementer a boolean active flag.
 */
package app.config.fetch.listener

interface StatusListener {
    fun onStatus(active: Boolean)
}
