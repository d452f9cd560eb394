/*
 * Registers a shared activity lifecycle tracker on the application and hands the ad manager a
 * fresh component holder, so startup wires both before any ad use.
 */
package com.vellafen.apiimpl.ad

import app.storage.files.AppHolder
import app.ads.core.manager.AdManager
import app.ad.session.ActivityLifecycleTracker
import app.module.feature.ad.AppComponentHolder
import app.startup2.StartupInitializer

class AdInitializer : StartupInitializer() {
    override fun init() {
        AppHolder.getApplication()
            .registerActivityLifecycleCallbacks(ActivityLifecycleTracker.instance)
        AdManager.get().apply {
            componentHolder = AppComponentHolder()
        }
    }
}
