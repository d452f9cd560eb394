/*
 * Maps an Int to true only when it equals -1; null gives false.
 */
package app.launch.settings

import io.reactivex.rxjava3.functions.Function

object NegativeOneMapper : Function<Int?, Boolean> {
    override fun apply(input: Int?): Boolean {
        return input == -1
    }
}
