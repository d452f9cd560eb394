/*
 * Wraps an ARouter lookup of a fragment by route path in an RxJava Observable that emits at most
 * one value. Each subscription makes its own emitter, hands it to the observer as the disposable,
 * then runs the lookup at once on the subscribing thread. A found fragment gives onNext then
 * onComplete, and a missing one gives onError.
 */
package app.navigation.fragment

import androidx.fragment.app.Fragment
import support.text.StringDecoder as TextDecoder
import app.util.format.message.LogFormatter as StringConcat
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class RouteFragmentObservable<T : Fragment?>(
    val routePath: String
) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) {
        val emitter = RouteFragmentEmitter(observer)
        // onSubscribe comes before run so the observer holds the disposable first, and run checks
        // isDisposed before it delivers any event.
        observer.onSubscribe(emitter)
        emitter.run()
    }

    inner class RouteFragmentEmitter(
        val observer: Observer<in T>
    ) : MainThreadDisposable(), Runnable {
        override fun run() {
            val fragment = ARouter.getInstance()
                .build(routePath)
                .navigation() as? Fragment
            // A null result and a non-Fragment result both end here, with a NullPointerException
            // whose message joins a decoded prefix, the route path and ')'.
            if (fragment == null) {
                if (!isDisposed) {
                    observer.onError(
                        NullPointerException(
                            StringConcat.appendAndBuild(
                                StringBuilder().append(TextDecoder.decode(byteArrayOf(), 223)),
                                routePath,
                                ')'
                            )
                        )
                    )
                }
                return
            }
            if (!isDisposed) {
                @Suppress("UNCHECKED_CAST") observer.onNext(fragment as T)
                observer.onComplete()
            }
        }

        override fun onDispose() = Unit
    }
}
