/*
 * Int callback that ignores its argument, for places that require a function.
 */
package ui

object NoopIntLambdaTwo : (Int) -> Unit {

    override fun invoke(arg: Int) {
    }
}
