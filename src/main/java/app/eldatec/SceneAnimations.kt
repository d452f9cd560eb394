package app.eldatec

import androidx.core.util.Consumer
import app.scenes.adloading.ScenesViewModel
import com.airbnb.lottie.LottieAnimationView

// The scene animations with the callbacks of any value the signal boost page passes (each gets a Boolean).

fun ScenesViewModel.playAnimationOnce(view: LottieAnimationView, callback: Consumer<Any>) =
    playAnimationOnce(view, Consumer<Boolean> { callback.accept(it) })

fun ScenesViewModel.loadAnimation(view: LottieAnimationView, callback: Consumer<Any>) =
    loadAnimation(view, Consumer<Boolean> { callback.accept(it) })

fun ScenesViewModel.playAnimationLoop(view: LottieAnimationView, callback: Consumer<Any>) =
    playAnimationLoop(view, Consumer<Boolean> { callback.accept(it) })

/** Lets the looping animation end after its current round, then calls [callback]. */
fun ScenesViewModel.playSceneOnce(view: LottieAnimationView, callback: Consumer<Any>) =
    endLoopAnimation(view, Consumer<Boolean> { callback.accept(it) })

/** Sets the scene's subtitle (shown on its result). */
fun app.config.model2.SceneItem.setSubtitle(text: CharSequence) {
    subtitle = text
}
