/*
 * Defines a scene page that, when asked to show itself, resolves a route through Router and either
 * navigates to a second route or logs an engine state, then reports the scene as shown. Navigation
 * happens only when the resolved object is a Fragment. createSceneInfo supplies the item for scene
 * id 28.
 */
package app.scenes.model

import android.content.Context
import androidx.fragment.app.Fragment
import app.config.model2.SceneItem
import app.device2.EventLogger
import app.network.check.navigateTo
import app.scene.warmup.EngineProvider
import app.scenes.landing.ScenePage
import lib.router.Router

open class WechatEntryScene : ScenePage() {

    companion object {
        init {
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 112)
        }
    }

    /**
     * Any exception from routing or navigation is printed and swallowed, so onSceneShown still
     * runs and the method returns true even on failure.
     */
    override fun tryShowScene(context: Context): Boolean {
        try {
            val wechatService = Router.getInstance()
                .build(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 19)).navigation()
            if (wechatService is Fragment) {
                context.navigateTo(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 96))
            } else {
                showWechatHint(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        onSceneShown()
        return true
    }

    override fun createSceneInfo(): SceneItem {
        return SceneItem(
            28,
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 53),
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 196),
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 16),
            "",
            "",
            "",
            "",
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 37)
        )
    }

    /**
     * Creates a new engine on each call and logs its isEnabled result appended to a second text as
     * the event payload; the shown code only logs and puts nothing on screen.
     */
    fun showWechatHint(context: Context) {
        val engine = EngineProvider.getInstance().createEngine()
        val hintText = engine.isEnabled(context)
        EventLogger.log(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 229),
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 214) + hintText
        )
    }
}
