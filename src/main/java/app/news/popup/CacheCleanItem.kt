/*
 * A popup item that collects cache entries from a repository, totals their sizes, and shows that
 * total as highlighted text alongside a cleanup action. clearCache resets and refills the shared
 * entries list and totalSize through the repository callback, then refreshes the label and hint.
 * shouldShow reads the same total, and the first action walks the list and deducts each entry from
 * it. Both text builders format the current total and color and bold it inside a decoded template,
 * so createItem and shouldShow reflect real data only after clearCache has run.
 */
package app.news.popup

import android.graphics.Color
import android.text.SpannableString
import app.cache.core.model.CacheEntry
import app.cache.core.scan.apps.api.CacheRepository
import app.cache.core.scan.apps.impl.CacheRepositoryImpl
import app.common.base.utils.file.size.SizeFormatter
import app.news.popup.ui.dialog.items.PopupItem
import app.news.popup.ui.dialog.model.ActionGroup
import app.news.popup.ui.dialog.model.ItemAction
import app.news.popup.ui.dialog.model.PopupItemData
import app.news.popup.ui.res.Drawables
import app.util.format.message.LogFormatter as SpanHelper
import support.text.StringDecoder as Decoder
import support.text.StringDecoder
import kotlinx.coroutines.delay

/**
 * 缓存清理项
 *
 * 负责提供缓存大小信息并执行清理；描述/汇总描述与高亮
 */
class CacheCleanItem : PopupItem() {

    /**
     * Built lazily, so the repository is created only when clearCache or the first action first
     * uses it.
     */
    private val cacheRepo: CacheRepository by lazy {
        CacheRepositoryImpl(StringDecoder.decode(byteArrayOf(), 235), StringDecoder.decode(byteArrayOf(), 204))
    }
    /**
     * Running total equal to the sum of entryId over entries; clearCache adds to it and the first
     * action subtracts from it.
     */
    private var totalSize: Long = 0L
    private val entries = mutableListOf<CacheEntry>()

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not used.
            Decoder.decode(byteArrayOf(), 85)
        }
    }

    /** 加载该项数据 */
    override suspend fun clearCache(target: Any?): Boolean {
        // Any exception from the scan, or from color parsing in the text builders, is caught and
        // reported as false.
        return try {
            // Resetting both first keeps a repeated load from counting the same entries twice.
            entries.clear()
            totalSize = 0L
            cacheRepo.canShowWithCallback { entry ->
                entries += entry
                // Example: entries with entryId 15,000,000 and 8,000,000 give a total of
                // 23,000,000, which exceeds the 20,971,520 threshold in shouldShow.
                totalSize += entry.entryId
            }
            // The texts are rebuilt after the scan call returns, from whatever total has been
            // gathered by then.
            getItemData().setLabel(buildDescription())
            getItemData().setHint(buildSummary())
            true
        } catch (e: Exception) {
            false
        }
    }

    /** 创建该项展示数据 */
    override fun createItem(): PopupItemData {
        // Description and hint are computed from totalSize at creation, so before any load they
        // show the size formatted from zero.
        return PopupItemData(
            id = 1,
            label = Decoder.decode(byteArrayOf(), 62),
            icon = StringDecoder.decode(byteArrayOf(), 147),
            summary = "",
            action = StringDecoder.decode(byteArrayOf(), 194),
            description = buildDescription(),
            confirmText = Decoder.decode(byteArrayOf(), 182),
            cancelText = Decoder.decode(byteArrayOf(), 93),
            hint = buildSummary()
        ).apply {
            position = 19
            setDetail("")
        }
    }

    /** 返回项的图标资源ID */
    override fun getIconRes(): Int = Drawables.news_icon_pop_qq

    /** 构建项的操作列表 */
    override fun buildActions(): ActionGroup {
        val actions = arrayListOf(
            ItemAction(
                name = Decoder.decode(byteArrayOf(), 11),
                onClick = {
                    entries.forEach {
                        // Each collected entry is passed back to the repository and its entryId
                        // deducted, so after the loop totalSize has dropped by the sum over all
                        // entries.
                        cacheRepo.canShow(it)
                        totalSize -= it.entryId
                    }
                    delay(700)
                    true
                }
            ),
            ItemAction(
                name = Decoder.decode(byteArrayOf(), 236),
                onClick = {
                    delay(700)
                    true
                }
            ),
            ItemAction(
                name = StringDecoder.decode(byteArrayOf(), 40),
                onClick = {
                    delay(700)
                    true
                }
            )
        )
        return ActionGroup(name = Decoder.decode(byteArrayOf(), 177), code = "", actions = actions)
    }

    /** 检查当前项是否满足展示条件 */
    override fun shouldShow(target: Any?): Boolean = totalSize > 20 * 1024 * 1024

    private fun buildSummary(): CharSequence {
        val sizeText = SizeFormatter.formatValue(totalSize) + SizeFormatter.formatUnit(totalSize)
        val builder = StringBuilder()
        // The formatted size is inserted into a decoded template, and the resulting content is
        // then searched for that same size text to place the spans.
        SpanHelper.appendDecoded(byteArrayOf(), 59, builder, sizeText)
        val content = SpanHelper.buildDecoded(byteArrayOf(), 175, builder)
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 161))
        val keys = arrayOf<String?>(sizeText.toString())
        val spannable = SpannableString(content)
        // A parsed color of 0 skips styling, so the plain text is returned.
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = content.indexOf(key)
                    if (start < 0) {
                        return spannable
                    }
                    // Example: a five-character size text found at index 3 is colored and bolded
                    // over the range 3 to 8, with the end exclusive.
                    SpanHelper.setColorSpan(color, spannable, start, key.length + start, 33)
                    SpanHelper.setStyleSpan(android.graphics.Typeface.BOLD, spannable, start, key.length + start, 33)
                }
            }
        }
        return spannable
    }

    /**
     * Mirrors buildSummary with a different template and color; its result feeds the description
     * and label, not the hint.
     */
    private fun buildDescription(): CharSequence {
        val sizeText = SizeFormatter.formatValue(totalSize) + SizeFormatter.formatUnit(totalSize)
        val builder = StringBuilder()
        SpanHelper.appendDecoded(byteArrayOf(), 55, builder, sizeText)
        val content = SpanHelper.buildDecoded(byteArrayOf(), 49, builder)
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 133))
        val keys = arrayOf<String?>(sizeText.toString())
        val spannable = SpannableString(content)
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = content.indexOf(key)
                    if (start < 0) {
                        return spannable
                    }
                    SpanHelper.setColorSpan(color, spannable, start, key.length + start, 33)
                    SpanHelper.setStyleSpan(android.graphics.Typeface.BOLD, spannable, start, key.length + start, 33)
                }
            }
        }
        return spannable
    }
}
