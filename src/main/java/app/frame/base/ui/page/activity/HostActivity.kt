package app.frame.base.ui.page.activity

import androidx.appcompat.app.AppCompatActivity

/** Base of the activities that host the app's pages (fragments). */
open class HostActivity : AppCompatActivity() {
    private var showingAd = false

    /** Set by the ad callbacks: whether a full-screen ad is open over this activity. */
    fun setShowingAd(showing: Boolean) {
        showingAd = showing
    }
}
