/*
 * Defines scene 7, which scans for junk, rewrites its scene description around the total found,
 * and opens a route once permission is granted. setSceneListener runs a deep scan in a ScopeHelper
 * coroutine and sums each reported section's offset. It sets speedWarningShown on either of two
 * conditions, then builds a description with the formatted size enlarged, colored and styled
 * before calling onDone. tryShowScene asks for permission and, on grant, navigates and records the
 * show.
 */
package app.scenes.model

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.core.basic.route.navigateToRouteWithCallback
import app.scan.factory.ScanFactory
import o0oO0O00.ooOooo.oO00OOo0.executor.junk.JunkScheduler
import app.storage.files.ScopeHelper
import app.core.sceneslib.IconResources
import app.config.model2.SceneItem
import app.scenes.landing.ScenePage
import support.text.StringDecoder as StringCodec
import app.util.format.message.LogFormatter as SpanHelper
import app.common.base.core.util.format.SizeFormatter
import com.vellafen.sceneslib.entity.SceneCategory
import support.text.StringDecoder as TextDecoder

class QqSpeedScene : ScenePage() {

    init {
        (400..700).random()
    }

    override fun setSceneListener(onDone: () -> Unit) {
        // The scan callback adds to this variable, and the code after runSuspend reads it, so the
        // checks and text below see whatever sum was collected by the time runSuspend returns.
        var totalJunk = 0L
        ScopeHelper.launch {
            val scheduler = JunkScheduler.holder.get()
            val scanner = ScanFactory.createScanner(deepScan = true)

            scheduler.runSuspend(scanner) { section ->
                totalJunk += section.offset
            }

            if (!isAppInstalled(4)) {
                speedWarningShown = true
            }

            // The bound is inclusive: a total of exactly 1024000 sets the flag, while 1024001 does
            // not trigger this check.
            if (totalJunk <= 1024000L) {
                speedWarningShown = true
            }

            // Number and unit are joined with no separator, and this exact string is later
            // searched for inside content to place the spans.
            val sizeStr = SizeFormatter.formatNumber(totalJunk) + SizeFormatter.formatUnit(totalJunk)
            getSceneInfo().apply {
                // A zero total uses a fixed decoded text with no size inserted, so the span step
                // below applies only if that text happens to contain sizeStr.
                val content = if (totalJunk == 0L) {
                    TextDecoder.decode(byteArrayOf(), 117)
                } else {
                    val builder = StringBuilder()
                    SpanHelper.appendDecoded(byteArrayOf(), 140, builder, sizeStr)
                    SpanHelper.finishDecoded(byteArrayOf(), 58, builder)
                }
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // which would end the coroutine before description is set and onDone is called.
                val highlightColor = Color.parseColor(TextDecoder.decode(byteArrayOf(), 80))
                val spannable = SpannableString(content)
                // 放大并高亮描述中的大小文本
                if (highlightColor != 0) {
                    // Only the first occurrence is styled. For example, start 10 with a
                    // six-character sizeStr gives end 16. The value 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays
                    // unstyled. The size of 30 is in dip because the second argument is true.
                    val start = content.indexOf(sizeStr)
                    if (start >= 0) {
                        val end = sizeStr.length + start
                        spannable.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                        SpanHelper.applyColorSpan(highlightColor, spannable, start, sizeStr.length + start, 33)
                        SpanHelper.applyStyleSpan(1, spannable, start, sizeStr.length + start, 33)
                    }
                }
                description = spannable
            }
            onDone?.invoke()
        }
    }

    /**
     * Adds four ids to the parent's exclusions; duplicates are kept if the parent already lists
     * any of them.
     */
    override fun getExcludedSceneIds(): MutableList<Int> {
        return super.getExcludedSceneIds().apply {
            addAll(
                listOf(
                    1,
                    10,
                    16,
                    8,
                )
            )
        }
    }

    /**
     * Returns true as soon as the permission request is made, whatever the user decides.
     * Navigation and recordShow run only in the granted branch, so a denial shows nothing and
     * records nothing.
     */
    override fun tryShowScene(context: Context): Boolean {
        requestPermission(context) { isGranted ->
            if (isGranted) {
                navigateToRouteWithCallback(
                    activityContext = context,
                    routePath = TextDecoder.decode(byteArrayOf(), 119),
                    extrasConfigurator = PostcardExtrasSetter,

                    )
                recordShow()
            }
        }
        return true
    }

    override fun createSceneInfo(): SceneItem {
        return SceneItem(7,
            TextDecoder.decode(byteArrayOf(), 253),
            TextDecoder.decode(byteArrayOf(), 175),
            TextDecoder.decode(byteArrayOf(), 6),
            "",
            StringCodec.decode(byteArrayOf(), 235),
            TextDecoder.decode(byteArrayOf(), 104),
            TextDecoder.decode(byteArrayOf(), 71),
            StringCodec.decode(byteArrayOf(), 145), category = SceneCategory.WIFI)
    }
    override fun getGuideIconRes(): Int = IconResources.ic_qq_function
}
