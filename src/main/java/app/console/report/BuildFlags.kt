package app.console.report

import android.content.pm.ApplicationInfo
import app.base.common.kit.component.holder.AppComponentHolderType

/** The app's build flags: a debug build is one the manifest marks debuggable. */
object BuildFlags {
    val instance: BuildFlags get() = this

    fun isDebug(): Boolean =
        (AppComponentHolderType.baseAppComponent.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
