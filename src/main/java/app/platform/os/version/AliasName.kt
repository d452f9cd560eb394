package app.platform.os.version

import android.os.Build

/** Checks of the running Android version. */
object AliasName {
    /** True on Android 10 (Q) and later. */
    fun isAndroidQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
