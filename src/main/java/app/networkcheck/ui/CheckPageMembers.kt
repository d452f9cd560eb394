package app.networkcheck.ui

import app.config.model2.SceneItem
import androidx.core.util.Consumer
import app.scenes.adloading.ScenesViewModel
import com.airbnb.lottie.LottieAnimationView
import com.app.scenes.databinding.NetworkCheckBinding

/** The check page's binding, for the observers beside it. */
val NetworkCheckFragment2.binding: NetworkCheckBinding
    get() = mBinding as NetworkCheckBinding

/** The scene the check page runs. */
val NetworkCheckFragment2.taskState: SceneItem
    get() = (mModel as ScenesViewModel).taskState

/** Whether the scene's run has come to its end (the scene's enabled flag). */
var SceneItem.finished: Boolean
    get() = enabled
    set(value) {
        enabled = value
    }

/** The scene's name as its page shows it in the title bar. */
val SceneItem.name: CharSequence
    get() = title

/** Lets the looping animation end after its current round, then calls [onFinish]. */
fun ScenesViewModel.playFinishAnimation(view: LottieAnimationView, onFinish: Consumer<Boolean>) =
    endLoopAnimation(view, onFinish)

/** Lets the looping animation end after its current round, then calls [onFinish] (with a Boolean). */
fun ScenesViewModel.playSceneOnce(view: LottieAnimationView, onFinish: Consumer<Any?>) =
    endLoopAnimation(view, Consumer<Boolean> { onFinish.accept(it) })
