/*
 * Builds a fresh MediaAdapter that renders AppInfo items with PreApkAdapter, used as the
 * fragment's lazy adapter initializer.
 */
package app.scenes.prelaunch

import app.scenes.adapter.PreApkAdapter
import app.cache.model.AppInfo
import app.widget.recycler.MediaAdapter

object SceneAdapterFactory : () -> MediaAdapter {
    override fun invoke(): MediaAdapter {
        return MediaAdapter().apply {
            register(AppInfo::class, PreApkAdapter())
        }
    }
}
