package app.core.state

import support.livedata.ObservableState

class AppStateHolder {

    val enabled = ObservableState(false)

    companion object {
        val instanceProvider: Lazy<AppStateHolder> = lazy { AppStateHolder() }

        init {
            // Decodes an encoded string when the class loads; the result is not kept.
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 230)
        }
    }
}
