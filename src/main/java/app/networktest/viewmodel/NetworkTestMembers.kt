package app.networktest.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.config.model2.SceneItem
import androidx.core.util.Consumer
import app.scenes.adloading.ScenesViewModel
import com.airbnb.lottie.LottieAnimationView

/* The speed test page's members under the names its fragment uses. */

/** The three steps, in the order of their progress: the ping (30 %), the download (60 %), the end (100 %). */
suspend fun NetworkTestViewModel.checkConnect(): Boolean = loadTaskData()

suspend fun NetworkTestViewModel.testSpeed(owner: LifecycleOwner): Boolean = getTaskData(owner)

suspend fun NetworkTestViewModel.testDelay(): Boolean = reportTaskProgress()

/** The scene the page runs. */
fun ScenesViewModel.getSceneConfig(): SceneItem = taskState

/** Whether the scene's ad has loaded. */
val ScenesViewModel.eventLiveData: MutableLiveData<Boolean?> get() = adLoadedLiveData

/** Lets the looping animation end after its current round, then calls [callback]. */
fun ScenesViewModel.finishAnimation(view: LottieAnimationView, callback: Consumer<Boolean>) =
    endLoopAnimation(view, callback)

/** The scene's result line. */
fun SceneItem.updateResult(text: CharSequence) {
    subtitle = text
}

/** The scene's description line. */
fun SceneItem.updateDesc(text: CharSequence) {
    description = text
}
