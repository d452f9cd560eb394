/*
 * Resolves color resources through the app-wide component's context, so callers need no Context.
 */
package app.base.common.lib.util.res

import androidx.core.content.ContextCompat
import app.base.common.lib.core.app.AppComponentHolder

object ResUtils {
    fun getColor(colorRes: Int): Int = ContextCompat.getColor(AppComponentHolder.baseAppComponent.context, colorRes)
}
