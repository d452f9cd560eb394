package lib.base.app

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

/** Runs work for [fragment] on the main thread while it is still added; gives the screen size. */
class Presenter(private val fragment: Fragment) {
    private val handler = Handler(Looper.getMainLooper())

    fun post(block: () -> Unit) {
        handler.post { if (fragment.isAdded) block() }
    }

    companion object {
        fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

        fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
    }
}
