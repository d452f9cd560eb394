/*
 * Gives the app-wide component, read from its holder on each access.
 */
package app.base.common.lib.kit.util

import app.base.common.lib.core.app.AppComponentHolder
import app.base.common.lib.core.app.BaseAppComponent

val baseAppComponent: BaseAppComponent
    get() = AppComponentHolder.baseAppComponent
