/*
 * Runs the delay test, then sets progress to 30 and returns true.
 */
package app.networktest.viewmodel

suspend fun NetworkTestViewModel.loadTaskData(): Boolean {
    testNetDelay()
    progressLiveData.setValue(30f)
    return true
}
