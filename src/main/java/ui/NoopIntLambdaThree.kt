/*
 * Int callback that ignores its argument; SheetLauncher passes it as the dialog's onNext.
 */
package ui

object NoopIntLambdaThree : (Int) -> Unit {

    override fun invoke(arg: Int) {
    }
}
