/*
 * Supplies a popup's template resource, task entry and action group to the AdRepository base.
 * createEntry builds a type-3 entry at position 13 from decoded strings, and getGroup returns
 * three actions that each suspend 700 ms and then report true. The second action also rewrites the
 * subtitle and label of the repository's entry, so that entry must exist before the group runs.
 */
package app.news.popup

import ads.ui.templates.PopupResources
import app.cache.model.ActionEntry
import app.cache.model.ResultGroup
import app.cache.model.TaskEntry
import support.text.StringDecoder as ByteDecoder
import app.popup.AdRepository
import support.text.StringDecoder
import kotlinx.coroutines.delay

class PowerPopupProvider : AdRepository() {

    override fun getTemplateRes(): Int = PopupResources.news_tp_pop_power_in

    /**
     * Summary and hint stay empty; position and detail are set after construction through apply.
     */
    override fun createEntry(): TaskEntry {
        return TaskEntry(
            type = 3,
            name = StringDecoder.decode(byteArrayOf(), 118),
            title = StringDecoder.decode(byteArrayOf(), 123),
            summary = "",
            link = StringDecoder.decode(byteArrayOf(), 168),
            label = ByteDecoder.decode(byteArrayOf(), 83),
            note = StringDecoder.decode(byteArrayOf(), 241),
            subtitle = ByteDecoder.decode(byteArrayOf(), 142),
            hint = ""
        ).apply {
            position = 13
            detail = ""
        }
    }

    override fun getGroup(): ResultGroup {
        val entries = mutableListOf<ActionEntry>()
        // Each action's block suspends, so it must run inside a coroutine; true reports the step
        // as done.
        entries.add(ActionEntry(StringDecoder.decode(byteArrayOf(), 176)) { delay(700); true })
        entries.add(ActionEntry(ByteDecoder.decode(byteArrayOf(), 14)) {
            // Updates the entry already held by the repository before the delay
            entry.apply {
                this.subtitle = ByteDecoder.decode(byteArrayOf(), 132)
                this.label = ByteDecoder.decode(byteArrayOf(), 243)
            }
            delay(700)
            true
        })
        entries.add(ActionEntry(StringDecoder.decode(byteArrayOf(), 87)) { delay(700); true })
        // The group holds a decoded title, an empty second string and the actions in the order
        // they were added.
        return ResultGroup(StringDecoder.decode(byteArrayOf(), 173), "", entries)
    }
}
