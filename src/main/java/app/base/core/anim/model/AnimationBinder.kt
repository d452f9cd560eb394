/*
 * Turns Lottie's url load into an Observable that emits at most one composition, then completes or
 * fails.
 */
package app.base.core.anim.model

import androidx.lifecycle.Lifecycle
import app.base.common.lib.core.app.AppComponentHolder
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import io.reactivex.rxjava3.core.Observable

/** Loads the card screen's Lottie animation [model]; the composition is delivered while the lifecycle is not destroyed. */
class AnimationBinder(private val model: AnimationModel) {
    fun bind(until: Lifecycle): Observable<LottieComposition> = Observable.create { emitter ->
        val context = AppComponentHolder.baseAppComponent.animSource()
        // An empty cache key caches the animation under its url.
        LottieCompositionFactory.fromUrl(context, model.url, model.cacheKey.ifEmpty { model.url })
            .addListener {
                // A destroyed lifecycle is below CREATED, so the composition is dropped, yet
                // completion still follows.
                if (until.currentState.isAtLeast(Lifecycle.State.CREATED)) emitter.onNext(it)
                emitter.onComplete()
            }
            .addFailureListener { emitter.tryOnError(it) }
    }
}
