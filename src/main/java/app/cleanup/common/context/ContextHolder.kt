package app.cleanup.common.context

import android.content.res.Resources
import app.context.getResources2

/** The application's resources for pages of the cleanup module. */
object ContextHolder {
    fun getAppResources(): Resources = getResources2()
}
