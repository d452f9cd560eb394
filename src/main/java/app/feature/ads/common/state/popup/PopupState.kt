package app.feature.ads.common.state.popup

/** Whether an ad popup flow is on screen; the flows clear it when they end. */
class PopupState private constructor() {

    @Volatile
    var isShowing: Boolean = false
        private set

    fun setShowing(showing: Boolean) {
        isShowing = showing
    }

    companion object {
        private val INSTANCE by lazy { PopupState() }

        @JvmStatic
        fun getInstance(): PopupState = INSTANCE
    }
}
