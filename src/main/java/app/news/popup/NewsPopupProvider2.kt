/*
 * Supplies a popup for the ad repository: a template resource id, a task entry placed at position
 * 5, and a group of three steps. Only the first step does real work, killing background apps and
 * writing the kill count into the entry's subtitle. Every step then suspends for 700 ms and
 * returns true, so the lambdas must run inside a coroutine.
 */
package app.news.popup

import kotlinx.coroutines.delay
import app.fragment.util.ProcessUtils
import app.cache.model.ActionEntry
import app.cache.model.ResultGroup
import app.cache.model.TaskEntry
import app.popup.AdRepository
import ads.ui.templates.PopupResources
import app.util.format.message.LogFormatter as StringBuilderHelper
import support.text.StringDecoder as StringCipher
import support.text.StringDecoder as TextDecoder

class NewsPopupProvider2 : AdRepository() {
    override fun getTemplateRes(): Int {
        return PopupResources.news_tp_pop_sjncbz
    }

    /**
     * Text fields come from decoded byte arrays, and apply sets position before the entry is
     * returned, so callers always see it already placed.
     */
    override fun createEntry(): TaskEntry {
        return TaskEntry(
            1,
            TextDecoder.decode(byteArrayOf(), 186),
            StringCipher.decode(byteArrayOf(), 240),
            "",
            TextDecoder.decode(byteArrayOf(), 219),
            TextDecoder.decode(byteArrayOf(), 162),
            StringCipher.decode(byteArrayOf(), 44),
            TextDecoder.decode(byteArrayOf(), 174),
            ""
        ).apply { position = 5 }
    }

    override fun getGroup(): ResultGroup {
        val items = ArrayList<ActionEntry>()
        items.add(
            ActionEntry(
                StringCipher.decode(byteArrayOf(), 111)
            ) {
                val count = ProcessUtils.killBackgroundApps()
                // config is a reference to the inherited entry, so changing its subtitle changes
                // that same object.
                val config = entry
                val builder = StringBuilder()
                // The subtitle is a decoded prefix, then the kill count, then a decoded suffix.
                // For example, a count of 3 puts "3" between the two decoded parts.
                StringBuilderHelper.appendWithInt(byteArrayOf(), 246, builder, count)
                config.subtitle = builder.append(TextDecoder.decode(byteArrayOf(), 182)).toString()
                delay(700)
                true
            }
        )
        items.add(
            ActionEntry(
                TextDecoder.decode(byteArrayOf(), 52)
            ) {
                delay(700)
                true
            }
        )
        items.add(
            ActionEntry(
                StringCipher.decode(byteArrayOf(), 193)
            ) {
                delay(700)
                true
            }
        )
        // The group title is decoded, the second field is empty, and the three steps keep the
        // order in which they were added.
        return ResultGroup(
            TextDecoder.decode(byteArrayOf(), 16),
            "",
            items
        )
    }
}
