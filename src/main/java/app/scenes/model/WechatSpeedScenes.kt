/*
 * Builds a scene whose description reports the total junk size found by a deep lite scan, with
 * that size highlighted. setSceneListener runs the scan inside ScopeHelper.launch and sums each
 * result's offset. It marks the scene handled when app 2 is not installed or the total is small,
 * then stores a styled SpannableString as the scene info's description and invokes the listener.
 * tryShowScene navigates only after requestPermission grants access.
 */
package app.scenes.model

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.DrawableRes
import app.config.model2.SceneItem
import app.scan.factory.ScanFactory
import o0oO0O00.ooOooo.oO00OOo0.executor.junk.JunkScheduler
import app.storage.files.ScopeHelper
import app.network.check.navigateToRouteWithCallback
import app.scenes.landing.ScenePage
import com.vellafen.sceneslib.entity.SceneCategory
import app.common.base.core.util.format.SizeFormatter

class WechatSpeedScenes : ScenePage() {

    override fun setSceneListener(listener: () -> Unit) {
        // totalSize is captured and changed by the scan callback; it stays 0 when no results
        // arrive, which selects the fixed text below.
        var totalSize = 0L
        ScopeHelper.launch {
            JunkScheduler.instance.runSuspend(ScanFactory.createLiteScanner(deepScan = true)) {
                totalSize += it.offset
            }
            if (!isAppInstalled(2)) {
                isHandled = true
            }
            // The threshold is 1000 * 1024 = 1,024,000 in the units of offset, so a total of
            // exactly 1,024,000 still marks the scene handled.
            if (totalSize <= (1000 * 1024)) {
                isHandled = true
            }

            // The number and unit are joined with no separator, and this exact text must appear
            // inside text for the highlighting below to apply.
            val size = SizeFormatter.formatNumber(totalSize) + SizeFormatter.formatUnit(totalSize)

            // The existing scene info object is changed in place at the description assignment
            // rather than replaced.
            val converWeChat = getSceneInfo()

            val text =
                if (totalSize == 0L) {
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 97)
                } else {
                    val builder = StringBuilder()
                    o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoOO0(byteArrayOf(), 247, builder, size)
                    o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOO0Ooo(byteArrayOf(), 242, builder)
                }

            val sizeStr = size.toString()

            // Color.parseColor throws IllegalArgumentException on text it cannot parse, and a
            // parsed fully transparent black equals 0 and skips highlighting.
            val sizeColor = Color.parseColor(
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 171)
            )

            val spannableString = SpannableString(text)

            // 高亮颜色
            if (sizeColor != 0) {
                // Only the first occurrence is styled; for text "Found 12MB" and sizeStr "12MB",
                // startIndex is 6 and endIndex is 10, while a missing match gives -1 and leaves
                // plain text.
                val startIndex = text.indexOf(sizeStr)
                if (startIndex >= 0) {
                    val endIndex = startIndex + sizeStr.length
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside
                    // each of the three spans.
                    val sizeSpan = AbsoluteSizeSpan(30, true) // true: size in dip
                    spannableString.setSpan(
                        sizeSpan,
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        ForegroundColorSpan(sizeColor),
                        startIndex,
                        startIndex + sizeStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        startIndex + sizeStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            converWeChat.description = spannableString

            // Runs only after runSuspend returns and the description is set, so the listener sees
            // the updated text.
            listener?.invoke()
        }
    }

    /**
     * addAll does not check for duplicates, so an id already present in the parent's list appears
     * twice.
     */
    override fun getExcludedSceneIds(): MutableList<Int> {
        val excludedIds = super.getExcludedSceneIds()
        val excludedAppIds = listOf(
            1,
            10,
            16,
            8
        )
        excludedIds.addAll(excludedAppIds)
        return excludedIds
    }

    /**
     * Returns true at once whatever the permission outcome, which arrives later through the
     * callback.
     */
    override fun tryShowScene(context: Context): Boolean {
        requestPermission(context) {
            if (it) {
                context.navigateToRouteWithCallback(
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 142)
                ) {}
                onSceneShown()
            }
        }
        return true
    }

    /**
     * The scene id is 3, the fifth field is empty, and the item is filed under SceneCategory.WIFI.
     */
    override fun createSceneInfo(): SceneItem {
        (400..700).random()
        return SceneItem(
            3,
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 13),
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 89),
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 147),
            "",
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 194),
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 164),
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 201),
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 113),
            category = SceneCategory.WIFI,
        )
    }

    @DrawableRes
    override fun getGuideIconRes(): Int {
        return app.R.drawable.ic_wechat_function
    }
}
