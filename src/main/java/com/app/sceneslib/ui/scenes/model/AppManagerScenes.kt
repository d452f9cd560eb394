/*
 * Defines scene 20, which leaves the current screen instead of drawing into a host view.
 * createSceneInfo supplies the scene's metadata. tryShowScene records the showing and then opens
 * an ARouter route. The other overrides give the guide icon and say that the scene needs a
 * permission.
 */
package com.app.sceneslib.ui.scenes.model

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.app.sceneslib.R
import app.config.model2.SceneItem
import app.scenes.landing.ScenePage

/**
 * 跳到独立页面
 */
open class AppManagerScenes : ScenePage() {

    override fun createSceneInfo() = SceneItem(
        sceneId = 20,
        sceneType = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(),61),
        sceneKey = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(),59),
        entrance = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(),195),
        description = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(),179),
        actionIconUrl = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(),99),
        imageUrl = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(),106),
        subTitle = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(),24),
        actionTitle = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(),176)
    )

    override fun tryShowScene(context: Context): Boolean {
        return try {
            // recordShow runs before navigation, so the show is counted even if building or
            // navigating the route throws. In that case the exception is caught and false is
            // returned.
            recordShow()
            ARouter.getInstance().build(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(),42)).navigation()
            true
        }catch (t: Exception) {
            false
        }
    }

    override fun getGuideIconRes(): Int = R.drawable.scenes_app_manager_icon

    override fun needsPermission(): Boolean = true
}
