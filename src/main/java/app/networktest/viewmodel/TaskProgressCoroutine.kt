/*
 * After a 200 ms pause, sets progress to 100 and returns true.
 */
package app.networktest.viewmodel

import kotlinx.coroutines.delay

suspend fun NetworkTestViewModel.reportTaskProgress(): Boolean {
    delay(200)
    progressLiveData.setValue(100f)
    return true
}
