// Stand-in for the Vimedia ad SDK's native data (here under the name app.sdk.core.nativead.NativeDataManager),
// which is not served. Not the vendor's code: each loaded item's native data is a placeholder: the title "Ad",
// and as media a solid coloured view that reads "Ad" with a close control; closing it closes the item.
package app.sdk.core.nativead

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.vimedia.ad.common.ADParam

class NativeDataManager private constructor() {

    /** The native data of [adParam], while the item is loaded. */
    fun getNativeData(adParam: ADParam): NativeData? = AdManager.getInstance().ads[adParam.id]

    internal fun create(context: Context, adParam: ADParam): NativeData =
        NativeData(context, adParam).also { AdManager.getInstance().ads[adParam.id] = it }

    companion object {
        private val INSTANCE by lazy { NativeDataManager() }

        @JvmStatic
        fun getInstance(): NativeDataManager = INSTANCE
    }
}

/** One item's native data (the SDK's names are obfuscated: see each member). */
class NativeData internal constructor(private val context: Context, private val adParam: ADParam) {
    @JvmField val mIconUrl: String? = null
    @JvmField val mLogoBitmap: Bitmap? = null
    @JvmField val mImageList: List<String>? = null

    /** How the SDK says to draw the item; the placeholder has no such hint. */
    @JvmField val renderType: String? = null

    /** The title. */
    fun oO00OOo0(): String? = TEXT

    /** The description. */
    fun ooOoooO0(): String? = TEXT

    /** The call-to-action text. */
    fun o0OOOoo(): String? = null

    /** The media view: the placeholder. */
    fun ooOooo(): View? {
        val media = FrameLayout(context)
        media.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5))
        media.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        media.minimumHeight = (120 * context.resources.displayMetrics.density).toInt()
        media.addView(TextView(context).apply {
            text = TEXT
            setTextColor(Color.WHITE)
            textSize = 24f
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        media.addView(TextView(context).apply {
            text = CLOSE
            contentDescription = CLOSE_DESCRIPTION
            setTextColor(Color.WHITE)
            textSize = 20f
            val pad = (8 * context.resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            setOnClickListener { adParam.onADClose() }
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
        return media
    }

    /** Clicks on [clickViews] are the item's clicks. */
    fun registerView(container: ViewGroup, clickViews: List<View>) {
        for (view in clickViews) view.setOnClickListener { adParam.onADClick() }
    }

    companion object {
        const val TEXT = "Ad"
        const val CLOSE = "×"
        const val CLOSE_DESCRIPTION = "Close ad"
    }
}
