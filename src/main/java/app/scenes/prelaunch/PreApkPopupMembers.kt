package app.scenes.prelaunch

import androidx.fragment.app.Fragment
import app.cache.model.AppInfo
import app.media.model.AdViewBinder
import app.news.popup.CacheCleanupFeature

/* Members the pre-page and its popup scene (CacheCleanupFeature) read on each other, under the names they use. */

/** Hands the page and its result on, as the page calls its callback. */
operator fun <T, S> AdViewBinder<T, S>.invoke(target: T, source: S) = bind(target, source)

/** The callback under the name the popup scene sets it by (CacheCleanupFeature.createFragment). */
var ScenesPreApkFragment.onResult: AdViewBinder<Fragment, Boolean>?
    get() = pendingCallback
    set(value) {
        pendingCallback = value
    }

/** The APKs the popup scene collected, under the name the pre-page reads them by. */
val CacheCleanupFeature.items: List<AppInfo>?
    get() = currentItems()
