package com.vellafen.apiimpl.ad

import android.app.Application
import app.ad.session.ActivityLifecycleTracker
import app.ads.core.manager.AdManager
import app.ads.core.manager.AdManagerScope
import app.ads.core.store.DataStore
import app.storage.files.AppHolder

/** The tracker that starts the ad preloading once the main page shows. */
val ActivityLifecycleTracker.Companion.instance: ActivityLifecycleTracker
    get() = instanceProvider.value

/** The application, as the app component holds it. */
fun AppHolder.getApplication(): Application = app.context.getApplication()

fun AdManager.Companion.get(): AdManager = instance

/** The ad layer's implementation [AdManager] hands its calls to. */
var DataStore<AdManagerScope>.componentHolder: AdManagerScope?
    get() = value
    set(holder) {
        value = holder
    }
