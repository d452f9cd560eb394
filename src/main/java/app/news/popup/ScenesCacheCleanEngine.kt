package app.news.popup

import app.bridedex.ApkScanner

/** The pre-APK popup's scan step: the APK files found on storage become the task's items; true when enough to show. */
object ScenesCacheCleanEngine {
    fun cleanupStep(feature: CacheCleanupFeature): Boolean {
        feature.pendingItems.set(ApkScanner.scanApks())
        return feature.hasEnoughItems(null)
    }
}
