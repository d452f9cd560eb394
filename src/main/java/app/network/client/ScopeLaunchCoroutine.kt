/*
 * Runs a suspend block, printing and swallowing any Throwable it throws.
 */
package app.network.client

suspend fun launchScope(block: suspend () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
