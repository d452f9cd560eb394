package app.base.common.support.ads.adapter

import android.app.Application
import android.content.Context

/**
 * The delegate the Application hands its lifecycle on to: the base context when it is attached,
 * [createLoader] and [initialize] when the Application is created, [onCleared] when it terminates.
 */
abstract class BaseAdAdapter(val application: Application) {
    var baseContext: Context? = null
        private set

    val appContext: Context
        get() = application

    open fun attachBaseContext(base: Context) {
        baseContext = base
    }

    open fun createLoader() {
    }

    open fun initialize() {
    }

    open fun onCleared() {
    }
}
