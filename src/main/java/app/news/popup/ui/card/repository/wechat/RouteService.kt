/*
 * Shows a news popup card whose text reports a total size collected by a package scan, and offers
 * actions on that result. execute() clears the previous results, collects ItemCard values from a
 * lazily built SinglePackageSyncTask, and sums their ids into totalBytes. shouldShow() and the two
 * text builders all read that running total. The first action passes each stored entry back to the
 * task and subtracts its id again. Card text is built from whatever total exists at call time, so
 * texts built before execute() show a size of zero.
 */
package app.news.popup.ui.card.repository.wechat

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import app.core.storage.size.format.util.SizeFormatter
import app.media.model.ItemCard
import app.data.scan.task.media.api.PackageSyncTask
import app.scan.media.SinglePackageSyncTask
import app.cache.model.ActionEntry
import app.cache.model.ResultGroup
import app.cache.model.TaskEntry
import app.news.popup.ui.card.repository.AdRepository
import ads.ui.templates.PopupResources
import support.text.StringDecoder as StringCodec
import app.util.format.message.LogFormatter as TextHelper
import support.text.StringDecoder as ByteStringDecoder
import kotlinx.coroutines.delay

class RouteService : AdRepository() {

    /**
     * Filled only by execute() and read by the first action; it is cleared at the start of every
     * scan.
     */
    private val entries = mutableListOf<ItemCard>()
    /**
     * Running sum of card ids: it grows during execute() and shrinks in the first action.
     */
    private var totalBytes: Long = 0

    override fun getIconResId(): Int = PopupResources.news_icon_pop_wechat

    /**
     * The threshold is 20 * 1024 * 1024 = 20,971,520, and the comparison is strict. A total of
     * exactly 20,971,520 hides the card; 20,971,521 shows it. The data argument is ignored.
     */
    override fun shouldShow(data: Any?): Boolean {
        // 当总大小超过 20MB 时显示
        return totalBytes > 20 * 1024 * 1024
    }


    /**
     * The task is built on first access and then shared by execute() and the first action.
     */
    private val handler: PackageSyncTask by lazy {
        SinglePackageSyncTask(
            ByteStringDecoder.decode(byteArrayOf(), 127),
            ByteStringDecoder.decode(byteArrayOf(), 220)
        )
    }

    /**
     * Summary and expired are built from the current totalBytes, so their content depends on
     * whether execute() has already run.
     */
    override fun createCard(): TaskEntry {
        return TaskEntry(
            id = 1,
            category = StringCodec.decode(byteArrayOf(), 101),
            title = ByteStringDecoder.decode(byteArrayOf(), 68),
            label = "",
            date = StringCodec.decode(byteArrayOf(), 109),
            summary = buildSizeHint(),
            imageUri = ByteStringDecoder.decode(byteArrayOf(), 77),
            sourceName = StringCodec.decode(byteArrayOf(), 98),
            expired = buildHighlightedSummary()
        ).apply {
            // The apply block runs after the constructor, so date always ends up empty, whatever
            // value was passed in above.
            viewType = 11
            date = ""
        }
    }

    /**
     * Any Exception returns false, and entries and totalBytes keep whatever was collected before
     * the failure.
     */
    override suspend fun execute(context: Any?): Boolean {
        // 执行实际扫描动作
        return try {
            entries.clear()
            totalBytes = 0

            // Each delivered card is stored and its id is added to the total; for example, ids 5
            // and 7 give 12.
            handler.canShowWithCallback { card ->
                entries.add(card)
                totalBytes += card.id
            }

            // 扫描完成后刷新展示内容，确保显示最新总大小
            card().setLabel(buildSizeHint())
            // Both texts are rebuilt after the callback loop, so they format the new total.
            card().setSummary(buildHighlightedSummary())

            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Three actions are returned in order, and every one waits 700 ms and then reports true.
     */
    override fun createActions(): ResultGroup {
        val actions = mutableListOf<ActionEntry>()

        // 主要操作：清理
        actions.add(
            ActionEntry(
                label = ByteStringDecoder.decode(byteArrayOf(), 48),
                async = {
                    // 根据扫描结果进行清理
                    entries.forEach { item ->
                        handler.canShow(item)
                        // Subtracting each id reverses what execute() added for that entry.
                        totalBytes -= item.id
                    }
                    delay(700)
                    true
                }
            )
        )

        // The second and third actions do nothing but wait.
        actions.add(
            ActionEntry(
                label = StringCodec.decode(byteArrayOf(), 64),
                async = {
                    delay(700)
                    true
                }
            )
        )

        actions.add(
            ActionEntry(
                label = ByteStringDecoder.decode(byteArrayOf(), 147),
                async = {
                    delay(700)
                    true
                }
            )
        )

        return ResultGroup(
            title = StringCodec.decode(byteArrayOf(), 106),
            summary = "",
            actions = actions
        )
    }

    /**
     * 构建包含总大小的文本（将总大小高亮）
     */
    fun buildSizeHint(): CharSequence {
        // Value and unit are joined with no separator, and the result is both inserted into the
        // message and searched for later.
        val sizeStr = SizeFormatter.formatValue(totalBytes) + SizeFormatter.formatUnit(totalBytes)
        val builder = StringBuilder()
        TextHelper.appendEncodedValue(byteArrayOf(), 222, builder, sizeStr)
        val content = TextHelper.finishEncoded(byteArrayOf(), 59, builder)
        val color = Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 233))
        val keys = arrayOf<String?>(sizeStr)
        val spannable = SpannableString(content)
        // A parsed color of 0 skips all styling and returns plain text.
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val index = content.indexOf(key)
                    // If the size text is not found in the finished message, the spannable is
                    // returned without any spans.
                    if (index < 0) {
                        return spannable
                    }
                    // Color and bold cover the range [index, index + length); EXCLUSIVE_EXCLUSIVE
                    // stops text inserted at either edge from taking the style.
                    TextHelper.setColorSpan(color, spannable, index, key.length + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    TextHelper.setStyleSpan(Typeface.BOLD, spannable, index, key.length + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return spannable
    }

    /**
     * 构建包含总大小的摘要（将总大小高亮）
     */
    fun buildHighlightedSummary(): CharSequence {
        // Same steps as buildSizeHint, but with different encoded inputs for the message and the
        // color.
        val sizeStr = SizeFormatter.formatValue(totalBytes) + SizeFormatter.formatUnit(totalBytes)
        val builder = StringBuilder()
        TextHelper.appendEncoded(byteArrayOf(), 57, builder, sizeStr)
        val content = TextHelper.finishEncoded(byteArrayOf(), 164, builder)
        val color = Color.parseColor(StringCodec.decode(byteArrayOf(), 152))
        val keys = arrayOf<String?>(sizeStr)
        val spannable = SpannableString(content)
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val index = content.indexOf(key)
                    if (index < 0) {
                        return spannable
                    }
                    TextHelper.setColorSpan(color, spannable, index, key.length + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    TextHelper.setStyleSpan(Typeface.BOLD, spannable, index, key.length + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return spannable
    }

    companion object {
        /**
         * Runs once, when the class is loaded, and discards the decoded result.
         */
        init {
            // 类加载时预先解码
            ByteStringDecoder.decode(byteArrayOf(), 208)
        }
    }

}
