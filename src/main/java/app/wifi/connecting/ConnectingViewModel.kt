/*
 * Holds the connecting dialog's state as LiveData: a list of three typed entries, a change signal
 * and a progress value. The connect flow changes entry priorities in place. It then posts each
 * entry's category to changedIds so observers refresh. finishConnect closes the flow.
 */
package app.wifi.connecting

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import app.prefs.model.TypedEntry
import app.ui.mvvm.base.BaseViewModel
import app.core.ui.ext.launchTask
import kotlinx.coroutines.Job
import wifi.data.WifiRepository

internal class ConnectingViewModel(
    val wifiRepository: WifiRepository
) : BaseViewModel() {
    /**
     * Cancelled in onCleared; null means nothing is pending.
     */
    var timeoutJob: Job? = null

    private companion object {
        const val idBegin: Int = 0
    }

    val items = MutableLiveData<List<TypedEntry>>()
    val changedIds = MutableLiveData<Int>()
    val progress = MutableLiveData<Float>()

    init {
        val items = mutableListOf<TypedEntry>()
        items.add(TypedEntry(idBegin, 1, o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 120), 0))
        items.add(TypedEntry(idBegin, 2, o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 218), 0))
        items.add(TypedEntry(idBegin, 3, o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 63), 0))
        this.items.setValue(items)
    }

    fun entries() = items.value

    override fun onCleared() {
        timeoutJob?.cancel()
    }

    /**
     * Type 3 ends at priority 3 on success and 2 on failure. The dialog is dismissed with state
     * loss allowed, so it still closes after state is saved.
     */
    fun finishConnect(dialog: DialogFragment, success: Boolean) {
        launchTask {
            entries()?.forEach {
                when (it.type) {
                    3 -> {
                        it.priority = if (success) 3 else 2
                        changedIds.setValue(it.category)
                    }
                }
            }

            dialog.dismissAllowingStateLoss()
        }
    }
}
