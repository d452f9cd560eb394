package app.cleanup.base.util

import android.content.res.Resources
import app.base.common.lib.core.app.AppComponentHolder

/** The application's resources. */
fun getAppResources(): Resources = AppComponentHolder.baseAppComponent.context().resources
