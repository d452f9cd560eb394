package app.news.popup

import ads.ui.templates.PopupResources
import app.popup.AdRepository
import app.cache.model.ActionEntry
import app.cache.model.ResultGroup
import app.cache.model.TaskEntry
import app.fragment.util.ProcessUtils
import kotlinx.coroutines.delay
import kotlin.random.Random

class NewsTipPopup : AdRepository() {
    override fun getGroup(): ResultGroup = ResultGroup(
        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 158),
        "",
        arrayListOf(
            ActionEntry(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 20)) {
                val count: Int = ProcessUtils.killBackgroundApps()
                val builder = StringBuilder()
                o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOOo(byteArrayOf(), 92, builder, count)
                entry.subtitle = builder.append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 80))
                    .append((15..25).random(Random))
                    .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 107))
                    .toString()
                delay(700L)
                true
            },
            ActionEntry(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 18)) {
                delay(700L)
                true
            },
            ActionEntry(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 42)) {
                delay(700L)
                true
            }
        )
    )

    override fun createEntry(): TaskEntry = TaskEntry(
        1,
        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 210),
        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 25),
        "",
        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 246),
        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 98),
        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 203),
        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 243),
        ""
    ).apply {
        position = 2
    }

    override fun getTemplateRes(): Int = PopupResources.news_tp_pop_yxsdbm
}
