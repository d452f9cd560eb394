package app.scenes.model

import androidx.core.util.Consumer
import app.networkcheck.ui.NetworkCheckFragment2

/** The network check scene hands its completion callback to the check page under this name (its animationCallback). */
var NetworkCheckFragment2.callback: Consumer<Boolean>?
    get() = animationCallback
    set(value) {
        animationCallback = value
    }
