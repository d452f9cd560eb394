package app.base.core.anim.request

import androidx.lifecycle.Lifecycle
import app.base.core.anim.model.AnimationBinder
import com.airbnb.lottie.LottieComposition
import io.reactivex.Observable

/** Loads the charging screen's Lottie animation [model] through [AnimationBinder], as the RxJava 2 stream the screen takes. */
class AdController(private val model: AnimationModel) {
    fun load(until: Lifecycle): Observable<LottieComposition> = Observable.create { emitter ->
        AnimationBinder(model).bind(until).subscribe({ emitter.onNext(it) }, { emitter.tryOnError(it) }, { emitter.onComplete() })
    }
}
