/*
 * Builds a console screen that shows the state of the cached online config, one text entry per
 * section of it. Each entry is a ConsoleTextTask: loadTitle reads RemoteConfigCache.state, select
 * picks one section, and render turns that section into text. If the state or the section is
 * missing, loadTitle returns a fixed fallback instead. SimpleConsoleTask fixes select to sectionA,
 * so most entries describe AppSettings fields, and several also await counts from CountServices
 * before formatting. createBinding must run before recyclerView or onActivityCreated touch the
 * lateinit binding.
 */
package app.console.list

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.console.async.AsyncRunner
import app.config.online.RemoteConfigCache
import app.config.online.OnlineConfigData
import app.feed.config.AppSettings
import app.console.config.model.EntriesConfig
import app.console.config.model.ExtraConfig
import app.console.config.model.LayoutConfig
import app.feed.config.NewsConfig
import app.module.console.report.databinding.ConnectingCoroutine as ConsoleListBinding
import app.data.stats.store.count.api.service.CountServices
import app.util.format.message.LogFormatter as BuilderSupport
import support.text.StringDecoder as TextDecoder
import support.text.StringDecoder as StringCipher
import com.tz.gg.appproxy.config.bean.WinMsg
import kotlinx.coroutines.rx3.await as oo00ooOo

internal class AliasName : AbsConsoleFragment() {

    /**
     * Set only in createBinding; reading it earlier, through recyclerView or onActivityCreated,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ConsoleListBinding

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    /**
     * Creates a fresh instance of each of the thirteen tasks and passes it to addItem in this
     * sequence. The initial capacity of 16 lets all thirteen fit without the list growing.
     */
    override suspend fun loadItems(): ArrayList<AbsConsoleFragment.ConsoleItem> {
        val dataList = ArrayList<AbsConsoleFragment.ConsoleItem>(16)
        addItem(dataList, FirstDelayTask())
        addItem(dataList, EmptyTask())
        addItem(dataList, NameTask())
        addItem(dataList, SizeTask())
        addItem(dataList, ValueTask())
        addItem(dataList, TaskDetailTask())
        addItem(dataList, MessageCountTask())
        addItem(dataList, ListIndexTask())
        addItem(dataList, TaskCountTask())
        addItem(dataList, DetailedTask())
        addItem(dataList, StatusTask())
        addItem(dataList, TypeTask())
        addItem(dataList, ListTask())
        return dataList
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // TextDecoder and StringCipher are aliases of the same StringDecoder class, so the title
        // goes through the same decode call as the entry texts.
        binding.setTitle(StringCipher.decode(byteArrayOf(), 170))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToParent is false, so the host view system adds the view; the field keeps the
        // binding for later recyclerView and title access.
        binding = ConsoleListBinding.inflate(inflater, container, false)
        return binding
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        // Joins the entries into one line; an empty list gives an empty string.
        private fun join(list: List<AppSettings.Item>): String {
            if (list.isEmpty()) {
                return ""
            }
            // joinToString uses its default ", " separator and each item's toString, so items a
            // and b give "a, b".
            return list.joinToString { it.toString() }
        }
    }

    /**
     * Shows the type of each of the four tab slots in sectionC, in tab order.
     */
    internal class NameTask : ConsoleTextTask<LayoutConfig>(TextDecoder.decode(byteArrayOf(), 178)) {

        override fun select(data: OnlineConfigData): LayoutConfig? {
            return data.sectionC
        }

        override suspend fun render(data: OnlineConfigData, value: LayoutConfig): CharSequence {
            val builder = StringBuilder()
                .append(TextDecoder.decode(byteArrayOf(), 66))
            val first = value.tab1Slot
            // A null slot makes first?.type null, and StringBuilder appends that as the text
            // "null" rather than skipping it.
            val builder1 = builder.append(first?.type)
                .append(TextDecoder.decode(byteArrayOf(), 180))
            val second = value.tab2Slot
            val builder2 = builder1.append(second?.type)
                .append(TextDecoder.decode(byteArrayOf(), 215))
            val third = value.tab3Slot
            val builder3 = builder2.append(third?.type)
                .append(StringCipher.decode(byteArrayOf(), 72))
            val fourth = value.tab4Slot
            // The fourth type is handed to appendAndClose together with the builder and a closing
            // brace, instead of being appended here.
            return BuilderSupport.appendAndClose(builder3, fourth?.type, '}')
        }
    }

    /**
     * Reports how many task entries sectionD holds.
     */
    internal class SizeTask : ConsoleTextTask<EntriesConfig>(TextDecoder.decode(byteArrayOf(), 105)) {

        override fun select(data: OnlineConfigData): EntriesConfig? {
            return data.sectionD
        }

        override suspend fun render(data: OnlineConfigData, value: EntriesConfig): CharSequence {
            val entries = value.tasks
            // A null tasks list counts as 0, so the entry still shows a number.
            val count = entries?.size ?: 0
            return StringCipher.decode(byteArrayOf(), 67) + count
        }
    }

    /**
     * Shows the params section as a whole.
     */
    internal class ValueTask : ConsoleTextTask<ExtraConfig>(StringCipher.decode(byteArrayOf(), 9)) {

        override fun select(data: OnlineConfigData): ExtraConfig? {
            return data.params
        }

        override suspend fun render(data: OnlineConfigData, value: ExtraConfig): CharSequence {
            // Wraps the section's toString in braces, so a params value that prints as x=1 gives
            // "{x=1}".
            return "{$value}"
        }
    }

    /**
     * Shows all six delay values from AppSettings, each one prefixed with its own label.
     */
    internal class FirstDelayTask : SimpleConsoleTask(TextDecoder.decode(byteArrayOf(), 175)) {

        override suspend fun render(data: OnlineConfigData, value: AppSettings): CharSequence {
            // The six getDelayStatus calls run one after another, because each one suspends until
            // its result arrives before the next starts.
            val firstStatus = getDelayStatus(value.firstDelay, StringCipher.decode(byteArrayOf(), 231))
            val secondStatus = getDelayStatus(value.secondDelay, StringCipher.decode(byteArrayOf(), 158))
            val thirdStatus = getDelayStatus(value.thirdDelay, StringCipher.decode(byteArrayOf(), 124))
            val fourthStatus = getDelayStatus(value.fourthDelay, TextDecoder.decode(byteArrayOf(), 215))
            val fifthStatus = getDelayStatus(value.fifthDelay, StringCipher.decode(byteArrayOf(), 22))
            val sixthStatus = getDelayStatus(value.sixthDelay, StringCipher.decode(byteArrayOf(), 78))
            val builder = BuilderSupport.startWith(firstStatus)
            BuilderSupport.appendLabel(byteArrayOf(), 5, builder, secondStatus)
            BuilderSupport.appendLabel(byteArrayOf(), 153, builder, thirdStatus)
            BuilderSupport.appendLabel(byteArrayOf(), 197, builder, fourthStatus)
            BuilderSupport.appendField(byteArrayOf(), 175, builder, fifthStatus)
            return builder.append(TextDecoder.decode(byteArrayOf(), 105)).append(sixthStatus).toString()
        }

        /**
         * Builds label followed by delay inside AsyncRunner's single and suspends on it with the
         * rx3 await alias. For label L and delay 300 the result is "L300".
         */
        suspend fun getDelayStatus(delay: Long, label: String): String {
            val single = AsyncRunner.get().single { "$label$delay" }
            return single.oo00ooOo()
        }
    }

    /**
     * Shows the msgCfg section followed by its isUseNewsAd flag.
     */
    internal class EmptyTask : ConsoleTextTask<NewsConfig>(TextDecoder.decode(byteArrayOf(), 156)) {

        override fun select(data: OnlineConfigData): NewsConfig? {
            return data.msgCfg
        }

        override suspend fun render(data: OnlineConfigData, value: NewsConfig): CharSequence {
            // The leading "" makes the rest string concatenation, so the value's toString, the
            // label and the Boolean are joined and closed with "]".
            return "" + value + TextDecoder.decode(byteArrayOf(), 224) + value.isUseNewsAd + "]"
        }
    }

    /**
     * Counts the winMsg entries in total and grouped by cateType.
     */
    internal class MessageCountTask : ConsoleTextTask<List<WinMsg>?>(TextDecoder.decode(byteArrayOf(), 202)) {

        override fun select(data: OnlineConfigData): List<WinMsg>? {
            return data.winMsg
        }

        override suspend fun render(data: OnlineConfigData, value: List<WinMsg>?): CharSequence {
            // An empty list returns a fixed text, so the grouping below always has at least one
            // message.
            if (value.isNullOrEmpty()) {
                return StringCipher.decode(byteArrayOf(), 30)
            }
            // ArrayMap accepts a null key, so messages with no cateType are counted under null.
            val countList = ArrayMap<String?, Int>(4)
            for (message in value) {
                val count = countList[message.cateType]
                // The first message of a type stores 1 and later ones add 1. For cateTypes a, b, a
                // the map ends as a=2 and b=1.
                countList[message.cateType] = if (count == null) 1 else count + 1
            }
            val builder = StringBuilder()
            for ((key, count) in countList) {
                // The separator goes only between pairs, never before the first one.
                if (builder.isNotEmpty()) {
                    builder.append(TextDecoder.decode(byteArrayOf(), 92))
                }
                builder.append(key)
                builder.append(StringCipher.decode(byteArrayOf(), 217))
                builder.append(count)
            }
            // The total comes from value.size, not from the sum of the map. For the a, b, a
            // example it prints 3 followed by the pairs, closed with "}".
            return StringCipher.decode(byteArrayOf(), 192) + value.size + StringCipher.decode(byteArrayOf(), 218) + builder.toString() + "}"
        }
    }

    /**
     * Combines two status fields, the joined statusItems and statusKey from AppSettings with a
     * count and a total from CountServices.
     */
    internal class StatusTask : SimpleConsoleTask(StringCipher.decode(byteArrayOf(), 189)) {

        override suspend fun render(data: OnlineConfigData, value: AppSettings): CharSequence {
            val items = value.statusItems
            // When statusItems is null, joined stays null and is passed on as null, not as an
            // empty string.
            val joined = if (items != null) join(items) else null
            val key = value.statusKey
            val service = CountServices.get()
            val bs = byteArrayOf()
            for (i in 14 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (211 xor bs[0].toInt()).toByte()
            // Suspends until the count service's Rx result arrives, so render does not finish
            // before it does.
            val count = service.getCount(String(bs, Charsets.UTF_8)).oo00ooOo()
            val totalService = CountServices.get()
            val totalBytes = byteArrayOf()
            for (i in 17 downTo 1) {
                totalBytes[i] = (totalBytes[i].toInt() xor totalBytes[i - 1].toInt()).toByte()
            }
            totalBytes[0] = (totalBytes[0].toInt() xor 147).toByte()
            // Awaited only after count, so the two service results are fetched one after the
            // other, not in parallel.
            val total = totalService.getTotal(String(totalBytes, Charsets.UTF_8), 0).oo00ooOo()
            val builder = StringBuilder()
            builder.append(StringCipher.decode(byteArrayOf(), 152))
            builder.append(value.statusFirst)
            builder.append(StringCipher.decode(byteArrayOf(), 178))
            builder.append(value.statusSecond)
            BuilderSupport.appendField(byteArrayOf(), 150, builder, joined)
            BuilderSupport.appendLabel(byteArrayOf(), 218, builder, key)
            // The total is printed before the count, although count was fetched first.
            val builder5 = builder.append(TextDecoder.decode(byteArrayOf(), 236)).append(total)
                .append(StringCipher.decode(byteArrayOf(), 124)).append(count)
            // finishWith receives the builder that already holds the total and the count, and its
            // result is the entry text.
            return BuilderSupport.finishWith(byteArrayOf(), 45, builder5)
        }
    }

    /**
     * Shows listState and the joined listItems.
     */
    internal class ListTask : SimpleConsoleTask(StringCipher.decode(byteArrayOf(), 127)) {

        override suspend fun render(data: OnlineConfigData, value: AppSettings): CharSequence {
            val items = value.listItems
            val joined = if (items != null) join(items) else null
            // String plus a null joined gives the literal "null", so missing items print as "null"
            // inside the braces.
            return TextDecoder.decode(byteArrayOf(), 172) + value.listState + StringCipher.decode(byteArrayOf(), 55) + joined + "}"
        }
    }

    /**
     * Shows the joined listIndexItems, then a count from CountServices with listIndexLimit in
     * parentheses.
     */
    internal class ListIndexTask : SimpleConsoleTask(TextDecoder.decode(byteArrayOf(), 24)) {

        override suspend fun render(data: OnlineConfigData, value: AppSettings): CharSequence {
            val limit = value.listIndexLimit
            val service = CountServices.get()
            val bs = byteArrayOf()
            for (i in 14 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (213 xor bs[0].toInt()).toByte()
            // The render suspends here until the count arrives.
            val count = service.getCount(String(bs, Charsets.UTF_8)).oo00ooOo()
            val items = value.listIndexItems
            val joined = if (items != null) join(items) else null
            val builder = StringBuilder()
            BuilderSupport.appendField(byteArrayOf(), 215, builder, joined)
            // The count is followed by the limit in parentheses, so count 3 with limit 5 gives
            // "3(5)".
            return builder.append(TextDecoder.decode(byteArrayOf(), 74)).append(count).append('(').append(limit)
                .append(')').toString()
        }
    }

    /**
     * Shows primaryText, secondaryText and taskDetailState from AppSettings, in that order.
     */
    internal class TaskDetailTask : SimpleConsoleTask(TextDecoder.decode(byteArrayOf(), 86)) {

        override suspend fun render(data: OnlineConfigData, value: AppSettings): CharSequence {
            val primary = value.primaryText
            val secondary = value.secondaryText
            val builder = StringBuilder()
            BuilderSupport.appendLabel(byteArrayOf(), 129, builder, primary)
            BuilderSupport.appendField(byteArrayOf(), 236, builder, secondary)
            // The state is appended last, after the labelled texts that appendLabel and
            // appendField wrote into the same builder.
            return builder.append(StringCipher.decode(byteArrayOf(), 169))
                .append(value.taskDetailState).toString()
        }
    }

    /**
     * Shows taskCountState, the joined taskCountItems, and a count with taskCountLimit after it.
     */
    internal class TaskCountTask : SimpleConsoleTask(TextDecoder.decode(byteArrayOf(), 116)) {

        override suspend fun render(data: OnlineConfigData, value: AppSettings): CharSequence {
            val items = value.taskCountItems
            val joined = if (items != null) join(items) else null
            val service = CountServices.get()
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (198 xor bs[0].toInt()).toByte()
            // Suspends until the count service answers; the limit is read only after that.
            val count = service.getCount(String(bs, Charsets.UTF_8)).oo00ooOo()
            val limit = value.taskCountLimit
            val builder = StringBuilder()
            builder.append(StringCipher.decode(byteArrayOf(), 83))
            builder.append(value.taskCountState)
            BuilderSupport.appendField(byteArrayOf(), 7, builder, joined)
            // An opening parenthesis and the limit are appended with no closing one here; what
            // finishWith adds comes directly after the limit.
            val builder3 = builder.append(StringCipher.decode(byteArrayOf(), 69)).append(count).append('(').append(limit)
            return BuilderSupport.finishWith(byteArrayOf(), 43, builder3)
        }
    }

    /**
     * Shows the most fields of any entry: the detailed state, name and items, a count with its
     * limit, primary text, note and secondary text.
     */
    internal class DetailedTask : SimpleConsoleTask(StringCipher.decode(byteArrayOf(), 36)) {

        override suspend fun render(data: OnlineConfigData, value: AppSettings): CharSequence {
            val limit = value.detailedLimit
            val service = CountServices.get()
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (39 xor bs[0].toInt()).toByte()
            // The count is awaited before any of the text fields are read, so all of them come
            // from the same AppSettings value passed to render.
            val count = service.getCount(String(bs, Charsets.UTF_8)).oo00ooOo()
            val name = value.detailedName
            val primary = value.primaryText
            val secondary = value.secondaryText
            val note = value.detailedNote
            val items = value.detailedItems
            val joined = if (items != null) join(items) else null
            val builder = StringBuilder()
            builder.append(StringCipher.decode(byteArrayOf(), 167))
            builder.append(value.detailedState)
            BuilderSupport.appendField(byteArrayOf(), 122, builder, name)
            BuilderSupport.appendField(byteArrayOf(), 112, builder, joined)
            builder.append(TextDecoder.decode(byteArrayOf(), 116))
            builder.append(count)
            // As in TaskCountTask, the limit follows an unclosed parenthesis, and the later
            // appendLabel calls write right after it.
            builder.append('(')
            builder.append(limit)
            BuilderSupport.appendLabel(byteArrayOf(), 84, builder, primary)
            BuilderSupport.appendLabel(byteArrayOf(), 163, builder, note)
            // The last field, secondaryText, is handed to finishWithField, which gives the entry
            // text.
            return BuilderSupport.finishWithField(byteArrayOf(), 6, builder, secondary)
        }
    }

    /**
     * Shows typeState, the joined typeItems and a count from CountServices.
     */
    internal class TypeTask : SimpleConsoleTask(StringCipher.decode(byteArrayOf(), 249)) {

        override suspend fun render(data: OnlineConfigData, value: AppSettings): CharSequence {
            val items = value.typeItems
            val joined = if (items != null) join(items) else null
            val service = CountServices.get()
            val bs = byteArrayOf()
            for (i in 12 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (170 xor bs[0].toInt()).toByte()
            // Suspends until the count arrives before building any of the text.
            val count = service.getCount(String(bs, Charsets.UTF_8)).oo00ooOo()
            val builder = StringBuilder()
            builder.append(TextDecoder.decode(byteArrayOf(), 191))
            builder.append(value.typeState)
            BuilderSupport.appendField(byteArrayOf(), 43, builder, joined)
            val builder3 = builder.append(StringCipher.decode(byteArrayOf(), 102)).append(count)
            return BuilderSupport.finishWith(byteArrayOf(), 57, builder3)
        }
    }

    /**
     * Base for every entry that reads AppSettings; all of them take it from sectionA.
     */
    internal abstract class SimpleConsoleTask(title: CharSequence) : ConsoleTextTask<AppSettings>(title) {

        override fun select(data: OnlineConfigData): AppSettings? {
            // Returning null here makes loadTitle show its fallback text, and render is not
            // called.
            return data.sectionA
        }
    }

    // Console entry whose text is built from one part of the current online config.
    internal abstract class ConsoleTextTask<F>(title: CharSequence) : AbsConsoleFragment.SimpleConsoleItem(title) {

        /**
         * Shows one fallback text when no config is cached and another when the chosen section is
         * missing; render runs only when both are present.
         */
        override suspend fun loadTitle(): CharSequence {
            val data = RemoteConfigCache.state ?: return TextDecoder.decode(byteArrayOf(), 74)
            val selected = select(data) ?: return TextDecoder.decode(byteArrayOf(), 132)
            return render(data, selected)
        }

        /**
         * May return null to mark the section as absent. For MessageCountTask, whose F is itself
         * nullable, a null list also leads to the fallback.
         */
        abstract fun select(data: OnlineConfigData): F?

        abstract suspend fun render(data: OnlineConfigData, value: F): CharSequence
    }
}
