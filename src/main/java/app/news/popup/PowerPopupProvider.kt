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

    override fun createEntry(): TaskEntry {
        return TaskEntry(
            count = 3,
            title = StringDecoder.decode(byteArrayOf(), 118),
            subtitle = StringDecoder.decode(byteArrayOf(), 123),
            detail = "",
            imgUrl = StringDecoder.decode(byteArrayOf(), 168),
            buttonText = ByteDecoder.decode(byteArrayOf(), 83),
            desc = StringDecoder.decode(byteArrayOf(), 241),
            type = ByteDecoder.decode(byteArrayOf(), 142),
            tagText = ""
        ).apply {
            position = 13
            actionSub = ""
        }
    }

    override fun getGroup(): ResultGroup {
        val entries = mutableListOf<ActionEntry>()
        entries.add(ActionEntry(StringDecoder.decode(byteArrayOf(), 176)) { delay(700); true })
        entries.add(ActionEntry(ByteDecoder.decode(byteArrayOf(), 14)) {
            // Updates the entry already held by the repository before the delay
            entry.apply {
                this.subtitle = ByteDecoder.decode(byteArrayOf(), 132)
                this.buttonText = ByteDecoder.decode(byteArrayOf(), 243)
            }
            delay(700)
            true
        })
        entries.add(ActionEntry(StringDecoder.decode(byteArrayOf(), 87)) { delay(700); true })
        return ResultGroup(StringDecoder.decode(byteArrayOf(), 173), "", entries)
    }
}
