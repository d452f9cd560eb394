/*
 * Builds a group of three Wi-Fi checks as CoroutineTask items whose suspending check lambdas
 * report into two LiveData fields that observers share. Each check sets progress to a fixed step
 * (30, 60 or 100), and any check whose result is false raises failureCount by one. getTaskData
 * resets progress to 0 but never resets failureCount. Both fields are set through value after
 * withContext returns to the caller's dispatcher, and setValue needs the main thread, so the
 * checks must be launched from it.
 */
package app.securitycheck.ui

import androidx.lifecycle.MutableLiveData
import com.app.sceneslib.data.TaskRepository
import app.network.receiver.NetworkData
import app.config.model2.CoroutineTask
import app.config.model2.ItemGroup
import com.app.ui.mvvm.base.BaseViewModel
import java.util.Objects
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class SecurityCheckViewModel(val repository: TaskRepository) : BaseViewModel() {

    val progress = MutableLiveData<Float>()

    /**
     * Stays null until the first failure; the checks read null as 0, so the first failure stores
     * 1.
     */
    var failureCount = MutableLiveData<Int>()

    /**
     * Every check returns true whatever its outcome, so a failure shows only through failureCount.
     */
    fun getTaskData(): ItemGroup {
        progress.value = 0.0f
        val tasks: MutableList<CoroutineTask> = mutableListOf()
        // Counts a failure when getWifiInfo returns null, with the null test run on the IO
        // dispatcher.
        tasks.add(
            CoroutineTask(
                title = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 33),
                check = {
                    val wifiInfo = NetworkData.getConnectedWifi().getWifiInfo()
                    Objects.requireNonNull(repository.checker)
                    val safe: Boolean = withContext(Dispatchers.IO) { wifiInfo != null }
                    if (!safe) failureCount.value = (failureCount.value ?: 0) + 1
                    progress.value = 30.0f
                    true
                }
            )
        )
        tasks.add(
            CoroutineTask(
                title = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 63),
                check = {
                    NetworkData.getConnectedWifi().getWifiInfo()
                    Objects.requireNonNull(repository.checker)
                    val safe: Boolean = withContext(Dispatchers.IO) { true }
                    if (!safe) failureCount.value = (failureCount.value ?: 0) + 1
                    progress.value = 60.0f
                    true
                }
            )
        )
        // Leaves the verdict to repository.checkWifi, called on the caller's dispatcher, and ends
        // progress at 100.
        tasks.add(
            CoroutineTask(
                title = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 47),
                check = {
                    val wifiInfo = NetworkData.getConnectedWifi().getWifiInfo()
                    val safe: Boolean = repository.checkWifi(wifiInfo)
                    if (!safe) failureCount.value = (failureCount.value ?: 0) + 1
                    progress.value = 100.0f
                    true
                }
            )
        )
        // The tasks stay in the order they were added, with an empty string as the second
        // argument.
        return ItemGroup(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 238), "", tasks)
    }
}
