/*
 * Image view that shows the app's own launcher icon, gated by a remote config value read once at
 * construction. If the value is empty or equals a second decoded string, the view stays visible
 * and loads the icon through the package manager; otherwise it is gone and no icon is loaded.
 */
package com.tz.gg.zz.popup.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.google.android.material.imageview.ShapeableImageView
import app.config.online.RemoteConfigCache
import support.text.StringDecoder as ByteUtil
import support.text.StringDecoder

class IconImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ShapeableImageView(context, attrs, defStyle) {
    init {
        val signal = RemoteConfigCache.instance.getString(ByteUtil.decode(byteArrayOf(), 164))
        // Visibility is decided only here, so a later config change does not affect an existing
        // view.
        if (signal.isEmpty() || signal == StringDecoder.decode(byteArrayOf(), 240)) {
            visibility = View.VISIBLE
            getAppIcon()?.let { setImageDrawable(it) }
        } else {
            visibility = View.GONE
        }
    }

    /**
     * 获取当前应用图标
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getAppIcon(): Drawable? {
        try {
            val pm = context.packageManager
            val pi = pm.getApplicationInfo(context.packageName, 0)
            return pi.loadIcon(pm)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
