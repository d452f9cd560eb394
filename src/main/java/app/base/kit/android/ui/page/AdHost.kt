package app.base.kit.android.ui.page

/** A screen that hosts an ad flow's page and closes it itself when the flow is over. */
interface AdHost {
    fun onAdClosed()
}
