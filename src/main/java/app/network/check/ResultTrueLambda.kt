/*
 * Reports true to the callback for any integer result and ignores its value.
 */
package app.network.check

import androidx.core.util.Consumer

class ResultTrueLambda(
    private val callback: Consumer<Boolean>
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        callback.accept(true)
    }
}
