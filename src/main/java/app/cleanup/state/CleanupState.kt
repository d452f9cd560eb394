package app.cleanup.state

import app.download.DownloadInfo
import app.cleanup.appmanager.AppManagerAdapter
import oo00ooOo.oO0ooO0O.o000Ooo0
import oo00ooOo.oO0ooO0O.oOOO00O_2

class CleanupState : o000Ooo0() {
    /**
     * 按位置记录各项的选中状态
     */
    val checkedItems = mutableMapOf<Int, Boolean>()
    var items = mutableMapOf<Int, AppManagerAdapter>()
    var checkedState = oOOO00O_2(mutableMapOf<Int, Boolean>())
    var totalSize = oOOO00O_2(0.toBigDecimal())
    var summary = oOOO00O_2("")
    val selections = mutableMapOf<String, Boolean>()
    var selectedItems = oOOO00O_2(mutableSetOf<DownloadInfo>())
    var expanded = oOOO00O_2(false)
    var hint = oOOO00O_2("")

    fun setItemChecked(position: Int, flag: Boolean) {
        checkedItems[position] = flag
        checkedState.setValue(checkedItems)
    }

}
