package app.platform.base.core.info

import app.core.di.module.AppComponentHolder

/** The app's own identity, as the app-info provider reports it. */
object AppInfo {

    fun getPackageName(): String = AppComponentHolder.instance.appInfoProvider.getPackageName()
}
