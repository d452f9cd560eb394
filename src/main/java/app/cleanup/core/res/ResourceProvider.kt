/*
 * Looks up the application's Resources through the base app component on every call, without
 * caching them.
 */
package app.cleanup.core.res

import android.content.res.Resources
import app.base.common.lib.core.app.AppComponentHolder

/** The application's resources. */
object ResourceProvider {
    fun getResources(): Resources = AppComponentHolder.baseAppComponent.application().resources
}
