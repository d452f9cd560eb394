/*
 * Builds a scene page for a phone-speed flow. It works out the external-storage usage percentage
 * once, at construction, and shows it as a highlighted part of the subtitle. It also supplies an
 * overlay of three timed steps. The first and third steps launch junk scans over different sources
 * and add each result's durationMs into one local total that all steps share. Every step refreshes
 * the scene subtitle through runTaskStep with that total, and each reports success after a
 * one-second delay without waiting for the scan it launched.
 */
package app.scenes.model

import android.graphics.Color
import android.os.Environment
import android.os.StatFs
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.R
import support.text.StringDecoder
import app.common.text.SpanHelper
import app.config.model2.CoroutineTask
import app.config.model2.IntPair
import app.config.model2.ItemGroup
import app.entity.SceneConfig
import app.entity.SceneInfo
import app.storage.files.ScopeHelper
import app.junk.scan.JunkCleaner
import o0oO0O00.ooOooo.oO00OOo0.executor.junk.JunkScheduler
import app.scan.media.MediaAppSource
import app.scan.media.UserAppRefreshTask
import app.network.NetworkManager
import app.scenes.landing.ScenePage
import support.text.StringDecoder as TextDecoder
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.delay

class PhoneSpeedTask : ScenePage() {
    override fun getGuideIconRes(): Int =
        R.drawable.ic__mobilacceleration_function

    // Share of external storage in use, truncated to two decimals, e.g. "45.66%"
    val usedPercent: String = run {
        val path: File = Environment.getExternalStorageDirectory()
        val stat = StatFs(path.path)

        val totalBlocks = stat.blockCountLong
        val availableBlocks = stat.availableBlocksLong
        val blockSize = stat.blockSize.toDouble()

        val ratio: Double? = (1 - blockSize * availableBlocks / (totalBlocks * blockSize)) * 100
        val digits: Int? = 2
        val percent: Number? = if (ratio != null && digits != null) {
            // RoundingMode.DOWN truncates toward zero instead of rounding, so 45.669 becomes
            // 45.66.
            BigDecimal(ratio).setScale(digits, RoundingMode.DOWN).toDouble()
        } else {
            null
        }
        "${percent ?: 0}%"
    }

    override fun createSceneConfig(): SceneConfig {
        return SceneConfig(
            data = "",
            title = StringDecoder.decode(byteArrayOf(), 167),
            gradientColorPair = null,
            titleTextRange = IntPair(0, 60),
            descTextRange = IntPair(60, 117)
        )
    }

    override fun createSceneInfo(): SceneInfo {
        val title = TextDecoder.decode(byteArrayOf(), 130)
        val subTitle = StringDecoder.decode(byteArrayOf(), 168)
        val statusDesc = TextDecoder.decode(byteArrayOf(), 202)
        val actionTitle = TextDecoder.decode(byteArrayOf(), 153)
        val bottomTitle = StringDecoder.decode(byteArrayOf(), 65)
        val btnTxt = StringDecoder.decode(byteArrayOf(), 48)
        val redText = StringDecoder.decode(byteArrayOf(), 251)

        val content = StringDecoder.decode(byteArrayOf(), 72) + usedPercent
        val second = usedPercent
        val highlightColor = Color.parseColor(TextDecoder.decode(byteArrayOf(), 26))

        // Enlarge, colour and embolden the percentage inside the content text
        val subTitleHL = SpannableString(content)
        // A parsed colour of 0, which is fully transparent, skips all styling and leaves the
        // content plain.
        if (highlightColor != 0) {
            // usedPercent ends content, so it is normally found. indexOf returns the first match,
            // so if the prefix held the same text, that earlier copy would be the one styled.
            val start = content.indexOf(second)
            if (start >= 0) {
                val end = second.length + start
                // The size is 30 dip because the second argument is true. Flag 33 is
                // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not take the
                // style.
                subTitleHL.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                SpanHelper.setForegroundColor(highlightColor, subTitleHL, start, second.length + start, 33)
                SpanHelper.setStyle(1, subTitleHL, start, second.length + start, 33)
            }
        }
        return SceneInfo(
            1,
            title,
            subTitle,
            statusDesc,
            actionTitle,
            bottomTitle,
            btnTxt,
            "",
            redText,
            subTitleHL = subTitleHL,
        )
    }

    /**
     * Extends the parent's excluded list with scene ids 1, 8, 10 and 16 rather than replacing it,
     * and any ids already present stay duplicated.
     */
    override fun getExcludedSceneIds(): MutableList<Int> =
        super.getExcludedSceneIds().apply { addAll(listOf(1, 8, 10, 16)) }

    override fun createOverlay(): ItemGroup {
        val info: ConnectInfo? = NetworkManager.getInstance().connectState.getConnectInfo()
        // Size found by the scans, shared by all steps
        var scannedSize = 0L
        // Steps are listed in this order: scan with the user-app source, refresh the subtitle,
        // then scan with the media-app source.
        return ItemGroup(
            StringDecoder.decode(byteArrayOf(), 232),
            "", arrayListOf(
                CoroutineTask(
                    StringDecoder.decode(byteArrayOf(), 49), suspend {
                        // The scan runs in a separately launched coroutine, so the delay and the
                        // true result below do not depend on it finishing.
                        ScopeHelper.launch {
                            val builder = JunkCleaner.CleanerBuilder()
                            builder.setType(1)
                            builder.setSources(arrayListOf(UserAppRefreshTask()))
                            builder.filter = null
                            // Each result passed to this callback adds its durationMs to the
                            // shared total. runTaskStep below uses whatever total has built up by
                            // the time it runs.
                            JunkScheduler.getHolder().submit(
                                JunkCleaner(builder),
                                { junk ->
                                    scannedSize += junk.durationMs
                                })
                            runTaskStep(this@PhoneSpeedTask, scannedSize)
                        }
                        delay(1000);true
                    }),
                CoroutineTask(
                    TextDecoder.decode(byteArrayOf(), 122),
                    suspend {
                        // Only refreshes the subtitle with the total collected so far and starts
                        // no scan.
                        runTaskStep(this@PhoneSpeedTask, scannedSize)
                        delay(1000);true
                    }),
                CoroutineTask(
                    TextDecoder.decode(byteArrayOf(), 39),
                    suspend {
                        // Same pattern as the first step, but with type 8 and the media-app
                        // source, adding into the same total.
                        ScopeHelper.launch {
                            val builder = JunkCleaner.CleanerBuilder()
                            builder.setType(8)
                            builder.setSources(arrayListOf(MediaAppSource()))
                            builder.filter = null
                            JunkScheduler.getHolder().submit(
                                JunkCleaner(builder),
                                { junk ->
                                    scannedSize += junk.durationMs
                                })
                            runTaskStep(this@PhoneSpeedTask, scannedSize)
                        }
                        delay(1000);true
                    })
            ))
    }

    companion object {
        /**
         * Sets the page's sceneInfo subtitle. It uses a fixed decoded message when the scenes
         * manager reports no data; otherwise it uses formatSizeText, given the queried size and a
         * random value.
         */
        private fun runTaskStep(
            task: PhoneSpeedTask, queriedFileSize: Long
        ) {
            task.sceneInfo.subTitle = if (ScenesManager.getScenesManager().isNoData()) {
                TextDecoder.decode(byteArrayOf(), 202)
            } else {
                // random() on a LongRange includes both ends, so each call can pick any value from
                // 400 through 700.
                val randomSize = (400L..700L).random()
                task.formatSizeText(queriedFileSize, randomSize)
            }
        }
    }
}
