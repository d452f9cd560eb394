package app.lockscreen

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import app.container.ContainerActivity

/** Host of the lock screens, shown over the key guard: its page is the fragment class named by [EXTRA_PAGE]. */
class LockScreenActivity : ContainerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
        super.onCreate(savedInstanceState)
    }

    /** Whether the screen's ad is showing, as the card screen reports it (cleared once its ad has loaded). */
    var adShowing = false
        private set

    fun setAdShowing(showing: Boolean) {
        adShowing = showing
    }

    override fun loadFragment(): Boolean {
        contentFragment = intent.getStringExtra(EXTRA_PAGE)?.let {
            supportFragmentManager.fragmentFactory.instantiate(classLoader, it)
        }
        return contentFragment != null
    }

    companion object {
        const val EXTRA_PAGE = "lock_page"
    }
}
