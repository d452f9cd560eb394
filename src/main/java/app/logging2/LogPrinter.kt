/*
 * A single-method sink that receives a priority, tag, message and optional throwable.
 */
package app.logging2

interface LogPrinter {
    fun print(priority: Int, tag: String, msg: String, t: Throwable?)
}
