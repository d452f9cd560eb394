/*
 * Reacts to slot status changes of a splash fragment, changing its layout or setting observer
 * state codes according to the status ordinal.
 */
package app.network.callback

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.base.common.core.log.AdLogger
import app.network.databinding.SimpleMediaAdBinding as SplashLayoutBinding
import app.ad.model.AdSlotKey
import androidx.core.util.Consumer
import app.http.callback.ResponseParser
import support.text.StringDecoder as ByteUtil

class ViewStateConsumer<T>(private val stateHolder: SplashAdFragment) : Consumer<T> {
    override fun accept(key: T) {
        val state = key as AdSlotKey<*>
        // The status is logged only when the parser reports level 1 as loggable.
        if (ResponseParser.isLoggable(1))
            AdLogger.debug(ByteUtil.decode(byteArrayOf(), 28) + state.status)

        when (state.status.ordinal) {
            3 -> {
                // 根布局改为白色背景，并隐藏图片视图
                val root = ((stateHolder.binding as SplashLayoutBinding).root)
                root.setBackgroundDrawable(ColorDrawable(Color.WHITE))

                ResponseParser.hide(((stateHolder.binding as SplashLayoutBinding)).imageView)
            }

            // Ordinal 4 sets state -1 without attaching the lifecycle observer.
            4 -> stateHolder.observer.setState(-1)

            // Ordinals 6 and 7 set distinct negative states (-3 and -2) and then attach the
            // lifecycle observer; ordinals not listed are ignored.
            6 -> {
                stateHolder.observer.setState(-3)
                SplashAdFragment.attachLifecycleObserver(stateHolder)
            }

            7 -> {
                if (ResponseParser.isLoggable(3))
                    AdLogger.error(ByteUtil.decode(byteArrayOf(), 107).toString())

                stateHolder.observer.setState(-2)
                SplashAdFragment.attachLifecycleObserver(stateHolder)
            }
        }
    }
}
