/*
 * Describes scene 18 and, when it is shown, sends the user to a route chosen by Android version
 * and storage access permission. tryShowScene first starts a permission path whose callback
 * navigates only on a grant. It then separately checks for a persisted URI permission and
 * navigates again. Because of this, navigation and recordShow can happen more than once in a
 * single call.
 */
package app.scenes.model

import android.content.Context
import app.router.core.facade.launcher.ArouterService
import app.config.model2.SceneItem
import app.scenes.landing.ScenePage
import app.scenes.saf.checkAndNavigate
import app.scenes.saf.hasPersistedUriPermission
import app.scenes.saf.isAndroid11OrLater
import support.text.StringDecoder as ByteStringDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import support.text.StringDecoder

class ShortVideoEntry : ScenePage() {

    override fun createSceneInfo(): SceneItem {
        // The fourth field depends on whether ScenesManager reports itself enabled when the item
        // is built; the other fields are fixed decoded strings or empty.
        return SceneItem(
            18,
            StringDecoder.decode(byteArrayOf(), 239),
            StringDecoder.decode(byteArrayOf(), 191),
            if (ScenesManager.Companion.getInstance().isEnabled())
                ByteStringDecoder.decode(
                    byteArrayOf(),
                    248
                ) else
                StringDecoder.decode(byteArrayOf(), 42),
            "",
            StringDecoder.decode(byteArrayOf(), 225),
            ByteStringDecoder.decode(byteArrayOf(), 111),
            "",
            StringDecoder.decode(byteArrayOf(), 121)
        )
    }

    override fun tryShowScene(context: Context): Boolean {
        if (isAndroid11OrLater()) {
            // On Android 11 or later the scene key goes to checkAndNavigate. The callback
            // navigates and records the show only when permission is granted, and does nothing on
            // denial.
            checkAndNavigate(context, getSceneInfo().sceneKey) { hasPermission ->
                if (hasPermission) {
                    ArouterService.getInstance().build(
                        ByteStringDecoder.decode(
                            byteArrayOf(), 77
                        )
                    ).navigation()
                    recordShow()
                }
            }
        } else {
            // Older versions use the base class permission request instead, with the same
            // grant-only navigation.
            requestPermission(context) { hasPermission ->
                if (hasPermission) {
                    ArouterService.getInstance().build(
                        ByteStringDecoder.decode(
                            byteArrayOf(), 140
                        )
                    ).navigation()
                    recordShow()
                }
            }
        }
        // This check runs right after the request above is started, whether or not its callback
        // has run yet.
        if (hasPersistedUriPermission(context)) {
            ArouterService.getInstance().build(
                ByteStringDecoder.decode(
                    byteArrayOf(), 199
                )
            ).navigation()
            recordShow()
        } else {
            // Without a persisted grant the user goes to a different route that carries the scene
            // key as a string extra, and no show is recorded.
            ArouterService.getInstance().build(
                StringDecoder.decode(byteArrayOf(), 127)
            ).withString(
                StringDecoder.decode(byteArrayOf(), 212), getSceneInfo().sceneKey
            )
                .navigation()
        }
        // True is returned on every path, including when permission is denied.
        return true
    }
}
