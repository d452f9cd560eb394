/*
 * Callback that sets the landing-page font size on the IxdaRoLoader taken from
 * owner.outer.loaderLazy, using an integer setting read from KeyValueStore.
 */
package app.ads.cpu.feed

import android.view.View
import app.ixdaro.feed.IxdaRoLoader
import app.storage.kv.KeyValueStore
import com.baidu.mobads.sdk.api.CpuLpFontSize
import java.util.Objects
import support.util.callback.Callback1

class FontSizeConsumer<T>(val owner: AdController.Companion) : Callback1<Any?> {
    override fun accept(value: Any?) {  // 根据设置修改落地页的字体大小
        val v = value as View?
        val ixdaRoLoader = this.owner.outer.loaderLazy.value as IxdaRoLoader
        val fontSize = KeyValueStore.instance.getInt()
        Objects.requireNonNull<Any?>(ixdaRoLoader)
        ixdaRoLoader.fontSize =
            when (fontSize) {
                1 -> CpuLpFontSize.LARGE
                2 -> CpuLpFontSize.EXTRA_LARGE
                3 -> CpuLpFontSize.XX_LARGE
                else -> CpuLpFontSize.EXTRA_LARGE
            }
    }
}
