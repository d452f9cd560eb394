package app.base.core.anim.request

import androidx.lifecycle.Lifecycle
import app.base.common.lib.core.app.AppComponentHolder
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import io.reactivex.Observable

/** Loads the charging screen's Lottie animation [model]; the composition is delivered while [until] is not destroyed. */
class AdController(private val model: AnimationModel) {
    fun load(until: Lifecycle): Observable<LottieComposition> = Observable.create { emitter ->
        val context = AppComponentHolder.baseAppComponent.animSource()
        LottieCompositionFactory.fromUrl(context, model.url, model.cacheKey.ifEmpty { null })
            .addListener {
                if (until.currentState.isAtLeast(Lifecycle.State.CREATED)) emitter.onNext(it)
                emitter.onComplete()
            }
            .addFailureListener { emitter.tryOnError(it) }
    }
}
