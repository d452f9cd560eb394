package app.networktest.viewmodel

import kotlinx.coroutines.delay

suspend fun NetworkTestViewModel.reportTaskProgress(): Boolean {
    delay(200)
    progressLiveData.o000OO(100f)
    return true
}
