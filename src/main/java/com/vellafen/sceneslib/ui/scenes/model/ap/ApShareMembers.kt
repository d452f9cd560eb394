package com.vellafen.sceneslib.ui.scenes.model.ap

import androidx.lifecycle.LiveData
import app.config.model2.SceneItem
import androidx.core.util.Consumer
import app.scenes.adloading.ScenesViewModel
import app.scenes.landing.ScenePage
import com.airbnb.lottie.LottieAnimationView
import com.common.core.lib.arch.livedata.StateLiveData
import com.vellafen.sceneslib.entity.ApShareItem

/** The hotspot share page's shared model: the hotspot's steps, the write-settings state and its request. */
typealias WifiApViewModel = app.launch.settings.WifiApViewModel

/** Whether the app may change system settings (loading until known). */
val WifiApViewModel.writeSettingsState: StateLiveData<Boolean>
    get() = loadingState

/** Opens the system page that grants the write-settings permission (null when it is granted already). */
var WifiApViewModel.writeSettingsAction: Runnable?
    get() = pendingTask
    set(value) {
        pendingTask = value
    }

/** The steps of setting up the hotspot. */
val WifiApViewModel.items: StateLiveData<List<ApShareItem>>
    get() = pages

// The scene's animations under the names the hotspot share page uses.

/** Plays the scene's opening animation. */
fun ScenesViewModel.startAnim(view: LottieAnimationView, onFinish: Consumer<Boolean>) = loadAnimation(view, onFinish)

/** Loops the scene's running animation. */
fun ScenesViewModel.runningAnim(view: LottieAnimationView, onFinish: Consumer<Boolean>) = playAnimationLoop(view, onFinish)

/** Lets the running animation end after its current round. */
fun ScenesViewModel.completeRunningAnim(view: LottieAnimationView, onFinish: Consumer<Boolean>) =
    endLoopAnimation(view, onFinish)

/** Plays the scene's closing animation. */
fun ScenesViewModel.endAnim(view: LottieAnimationView, onFinish: Consumer<Boolean>) = playAnimationOnce(view, onFinish)

/** Whether the scene's ad has loaded. */
val ScenesViewModel.sceneState: LiveData<Boolean?>
    get() = adLoadedLiveData

/** The scene shown. */
fun ScenesViewModel.sceneInfo(): SceneItem = getTaskState()

/** The scene's page. */
fun ScenesViewModel.sceneConfig(): ScenePage = requireSceneInfo()

/** Told once the scene's permission is granted. */
val ScenePage.onSelect: ((Boolean) -> Unit)?
    get() = permissionCallback
