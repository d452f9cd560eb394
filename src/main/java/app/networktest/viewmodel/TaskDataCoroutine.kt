package app.networktest.viewmodel

suspend fun NetworkTestViewModel.loadTaskData(): Boolean {
    testNetDelay()
    progressLiveData.o000OO(30f)
    return true
}
