/*
 * Keeps cleanup screen state in a ViewModel so it outlives configuration changes; the LiveData
 * fields are for observers, and the plain maps are changed in place.
 */
package app.cleanup.state

import app.download.DownloadInfo
import app.cleanup.appmanager.AppManagerAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class CleanupState : ViewModel() {
    /**
     * 按位置记录各项的选中状态
     */
    val checkedItems = mutableMapOf<Int, Boolean>()
    var items = mutableMapOf<Int, AppManagerAdapter>()
    var checkedState = MutableLiveData(mutableMapOf<Int, Boolean>())
    var totalSize = MutableLiveData(0.toBigDecimal())
    var summary = MutableLiveData("")
    val selections = mutableMapOf<String, Boolean>()
    var selectedItems = MutableLiveData(mutableSetOf<DownloadInfo>())
    var expanded = MutableLiveData(false)
    var hint = MutableLiveData("")

    /**
     * Sets the same map instance again so observers are told of the change even though the
     * reference stays the same; setValue must be called on the main thread.
     */
    fun setItemChecked(position: Int, flag: Boolean) {
        checkedItems[position] = flag
        checkedState.setValue(checkedItems)
    }

}
