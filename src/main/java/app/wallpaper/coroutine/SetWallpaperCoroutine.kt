/*
 * Checks DefaultNavigator readiness off the main thread on Dispatchers.IO. It then either releases
 * the navigator using the fragment's context or calls onWallpaperReady on the fragment.
 */
package app.wallpaper.coroutine

import com.vellafen.openlib.ui.wallpaper.WallPaperFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.config.fetch.DefaultNavigator

suspend fun setWallpaper(fragment: WallPaperFragment) {
    var isReady = withContext(Dispatchers.IO) {
        DefaultNavigator.isReady()
    }
    if (!isReady) {
        DefaultNavigator.release(fragment.requireContext())
    } else {
        fragment.onWallpaperReady()
    }

}
