/*
 * Declares a single operation with no arguments and no result, which implementers run.
 */
package app.callback2

interface Action {
    fun run()
}
