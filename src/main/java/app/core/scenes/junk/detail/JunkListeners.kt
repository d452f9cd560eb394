package app.core.scenes.junk.detail

import app.config.model2.ConfigEntry
import app.config.model2.EntryWrapper
import com.vellafen.sceneslib.ui.junkDetail.JunkDetailFragment

/** A group header of the junk detail list: its box checks or unchecks all its entries, the row opens or closes it. */
class JunkHeaderListener(val fragment: JunkDetailFragment) {
    fun onCheck(entry: ConfigEntry) {
        entry.enabled = !entry.enabled
        entry.entries?.forEach { it.active = entry.enabled }
        fragment.mModel.notifyChanged()
    }

    fun onClick(entry: ConfigEntry) {
        entry.visible = !entry.visible
        fragment.mModel.notifyChanged()
    }
}

/** An entry of the junk detail list: its box checks or unchecks it; its group is checked when all its entries are. */
class JunkEntryListener(val fragment: JunkDetailFragment) {
    fun onCheck(wrapper: EntryWrapper) {
        wrapper.active = !wrapper.active
        wrapper.target.enabled = wrapper.target.entries.orEmpty().all { it.active }
        fragment.mModel.notifyChanged()
    }
}
