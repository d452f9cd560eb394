/*
 * Holds an unlock flow's PopupParams. loadAdForSlot maps a slot number to its step ad name and
 * requests that ad, and reportEvent dispatches events with extras built from the same params.
 */
package ads.flow.ui

import androidx.lifecycle.ViewModel
import app.ads.core.manager.AdManager
import app.popup.flow.PopupParams
import app.console.report.EventDispatcher

class UnlockViewModel : ViewModel() {

    /**
     * Must be assigned before either method is called, or lateinit access throws.
     */
    lateinit var flowInfo: PopupParams

    /**
     * Extras are built once, on first read; later changes to flowInfo are not reflected.
     */
    val flowLazy = lazy {
        flowInfo.buildExtras()
    }

    fun loadAdForSlot(slot: Int) {
        // A slot of 0 or 5 yields an empty name, so no request is made.
        val tempSlotId = when (slot) {
            1 -> flowInfo.stepAdName1
            2 -> flowInfo.stepAdName2
            3 -> flowInfo.stepAdName3
            4 -> flowInfo.stepAdName4
            else -> ""
        }
        if (tempSlotId.isNullOrEmpty()) {
            return
        }

        AdManager.getInstance()
            .requestAdByName(tempSlotId)
    }

    fun reportEvent(eventCode: String) {
        EventDispatcher.dispatchEvent(eventCode, flowLazy.value)
    }
}
