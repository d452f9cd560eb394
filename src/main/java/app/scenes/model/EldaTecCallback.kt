package app.scenes.model

import app.eldatec.EldaTecFragment
import androidx.core.util.Consumer

/** The signal boost scene hands its completion callback to the page under this name (the page's booleanCallback). */
var EldaTecFragment.callback: Consumer<Boolean>?
    get() = booleanCallback
    set(value) {
        booleanCallback = value
    }
