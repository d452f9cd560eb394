/*
 * Displays an ad image from a URL and starts loading it on the first layout after each URL change.
 * The imageUrl setter clears the loadStarted flag and requests a layout. onLayout then claims that
 * flag once and passes a target pixel size to the shared view target loader.
 */
package com.vellafen.apiimpl.ad.widget

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.widget.AppCompatImageView
import app.android.ViewTargetCore
import support.text.StringDecoder as ByteDecoder
import java.util.concurrent.atomic.AtomicBoolean

/** 广告图片组件 */
class AdImageView(
    context: Context
) : AppCompatImageView(context, null, 0) {

    /**
     * Set to true by the first layout that starts a load; it is reset only when imageUrl changes.
     */
    val loadStarted = AtomicBoolean(false)

    /**图片地址 */
    var imageUrl = ""
        set(value) {
            // Assigning the same URL again does nothing, so it neither reloads nor requests a
            // layout.
            if (value != field) {
                field = value
                loadStarted.set(false)
                requestLayout()
            }
        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = right - left
        val height = bottom - top
        // compareAndSet lets only one layout pass start the load for each URL; an empty URL never
        // loads.
        if (imageUrl.isNotEmpty() && loadStarted.compareAndSet(false, true)) {
            // Fallback applies only when both sides are non-positive; example density 3.0 gives
            // 1080 by 1920 pixels.
            if (width <= 0 && height <= 0) {
                //尺寸未知时使用360x640dp作为分辨率
                val sw =
                    (360f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                val sh =
                    (640f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                ViewTargetCore.instance().showAt(this, imageUrl, 0, sw, sh)
            } else {
                // A 300 by 200 view requests a square 300 by 300 image.
                val imageSize = Math.max(width, height)
                ViewTargetCore.instance().showAt(this, imageUrl, 0, imageSize, imageSize)
            }
        }
    }

    companion object {
        init {
            // 类加载时解码字符串
            ByteDecoder.decode(byteArrayOf(), 131)
        }
    }
}
