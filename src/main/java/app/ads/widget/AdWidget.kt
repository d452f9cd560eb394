package app.ads.widget

import android.content.Context
import androidx.lifecycle.ViewModel
import app.base.common.lib.core.app.AppComponentHolder

/**
 * Base of the screen widgets kept as view models (e.g. the lock screen's clock): a widget watches its
 * source from the application context while it is in use and [stop]s watching when it is cleared.
 */
abstract class AdWidget : ViewModel() {

    /** The application context the widget registers its receivers on. */
    fun requireContext(): Context = AppComponentHolder.baseAppComponent.application()

    /** Stops watching the widget's source. */
    abstract fun stop()

    override fun onCleared() {
        stop()
    }
}
