/*
 * Sets up a countdown popup whose time text is a fixed span scaled by the current battery level.
 * The text is computed once, when the object is created. createEntry puts this text in the entry
 * and colours it. getGroup gives two actions, each pausing before it returns true.
 */
package app.news.popup

import android.graphics.Color
import app.cache.model.ActionEntry
import app.cache.model.TaskEntry
import support.text.StringDecoder as ByteStringDecoder
import app.util.format.message.LogFormatter
import app.cache.model.ResultGroup
import app.popup.AdRepository
import ads.ui.templates.PopupResources
import app.promo.core.ui.text.span.util.PromoUiUtil
import app.ads.lifecycle.battery.BatteryMonitor
import support.text.StringDecoder
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

class CountdownPromoItem : AdRepository() {

    // Remaining runtime (hours and minutes) scaled by the current battery level
    val timeText: String

    init {
        val batteryManager = BatteryMonitor
        val randomHours = TimeUnit.HOURS.toMillis(27)
        val randomMinutes = TimeUnit.MINUTES.toMillis(13)
        val currentBattery = batteryManager.state.level
        // Scales 27 h 13 m (97,980,000 ms) by the level as a percentage, e.g. level 50 gives
        // 48,990,000 ms.
        val batteryRuntime = Math.round((randomMinutes + randomHours).toDouble() * currentBattery / 100.0)
        // Continuing the example, 48,990 s gives 816 minutes, which is 13 hours with 36 minutes
        // left over.
        val totalSeconds = batteryRuntime / 1000
        val minutes = totalSeconds / 60
        val hours = minutes / 60
        val remainingMinutes = minutes - hours * 60
        // With no whole hours, only the minutes are shown, so level 0 gives "0".
        timeText = if (hours > 0) "$hours${StringDecoder.decode(byteArrayOf(),184)}$remainingMinutes" else "$remainingMinutes"
    }

    override fun getTemplateRes(): Int = PopupResources.news_tp_pop_power_out

    override fun createEntry(): TaskEntry {
        return TaskEntry(
            4,
            StringDecoder.decode(
                byteArrayOf(),55),
            ByteStringDecoder.decode(byteArrayOf(),129),
            "",
            StringDecoder.decode(
                byteArrayOf(),203),
            ByteStringDecoder.decode(byteArrayOf(),114),
            PromoUiUtil.highlight(
                LogFormatter.appendToString(
                    StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(),93)),
                    timeText,'钟'),
                arrayOf(LogFormatter.appendToString(StringBuilder(),timeText,'钟')),
                Color.parseColor(StringDecoder.decode(
                    byteArrayOf(),51))
            ),
            ByteStringDecoder.decode(byteArrayOf(),11),
            ""
        ).apply {
            position = 14
        }
    }

    override fun getGroup(): ResultGroup {
        val actions = mutableListOf<ActionEntry>()

        // The first action sets the entry's subtitle, then waits 700 ms before returning true.
        actions.add(
            ActionEntry(
                ByteStringDecoder.decode(byteArrayOf(),111),
                callback = {
                    entry.subtitle = ByteStringDecoder.decode(byteArrayOf(),245)
                    delay(700)
                    true
                }
            )
        )

        // The second action only waits 700 ms and returns true.
        actions.add(
            ActionEntry(
                ByteStringDecoder.decode(byteArrayOf(),73),
                callback = {
                    delay(700)
                    true
                }
            )
        )

        return ResultGroup(
            title = StringDecoder.decode(
                byteArrayOf(),129),
            subtitle = "",
            items = actions
        )
    }
}
