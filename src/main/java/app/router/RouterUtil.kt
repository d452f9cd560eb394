package app.router

import android.app.Activity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the app's ARouter pages. */
object RouterUtil {
    /** Opens the page at [path] from [activity], after [extras] has written the page's arguments into its postcard. */
    fun navigateTo(activity: Activity, path: String, extras: (Postcard) -> Unit) {
        val postcard = ARouter.getInstance().build(path)
        extras(postcard)
        postcard.navigation(activity)
    }
}
