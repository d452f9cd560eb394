package app.main.scenes.page.landing.network

import androidx.core.util.Consumer
import app.networktest.viewmodel.NetworkTestFragment

/** The speed-test page's end callback under the name the network landing scene sets it by. */
var NetworkTestFragment.callback: Consumer<Boolean>?
    get() = consumer
    set(value) {
        consumer = value
    }
