/*
 * Turns each animation state posted to the observed LiveData into effects on the owning action:
 * progress values go to the listener and move the flying image, a start state is forwarded, and an
 * end state removes the image before notifying the listener.
 */
package app.anim.fly

import androidx.lifecycle.Observer
import app.anim.fly.tween.AnimState
import support.text.StringDecoder
import app.anim.filter.LoggerFactory
import support.text.StringDecoder as ByteDecoder

class LiveDataObserver<T>(private val owner: ObserveLiveDataAction) : Observer<T?> {

    override fun onChanged(t: T?) {
        val state = t as AnimState
        if (state.isProgress()) {
            state.value?.also { progress ->
                try {
                    owner.listener?.update(progress.toFloat())
                    FlyAnimator.updateViewBounds(
                        owner.imageView,
                        owner.startPoint,
                        owner.endPoint,
                        progress.toFloat()
                    )
                } catch (e: Exception) {
                    LoggerFactory.getLogger(StringDecoder.decode(byteArrayOf(), 204)).log(ByteDecoder.decode(byteArrayOf(), 124) + e.message)
                }
            }
        } else if (state.isStart()) {
            owner.listener?.onAnimationStart(state.animator!!)
        } else if (state.isEnd()) {
            // The image leaves its container before the listener hears of the end, so the callback
            // already finds it gone.
            owner.container.removeView(owner.imageView)
            owner.listener?.onAnimationEnd(state.animator!!)
        }
    }
}
