package app.scenes.model

import androidx.core.util.Consumer
import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment

/** The hotspot scene hands its completion callback to the share page under this name (the page's actionResult). */
var WifiApFragment.resultCallback: Consumer<Boolean>?
    get() = actionResult
    set(value) {
        actionResult = value
    }
