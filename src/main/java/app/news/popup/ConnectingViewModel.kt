package app.news.popup

import android.graphics.Color
import androidx.fragment.app.Fragment
import app.ad.AdRepository
import app.ad.gate.section.SectionFragment
import app.bridedex.ApkScanner
import app.cache.model.ActionEntry
import app.cache.model.AppInfo
import app.cache.model.ResultGroup
import app.cache.model.TaskEntry
import support.text.StringDecoder
import app.fragment.util.Logger
import app.fragment.util.ProcessUtils
import app.media.model.AdViewBinder
import app.ui.promo.PromoUiUtil
import support.text.StringDecoder as ByteDecoder
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ConnectingViewModel : AdRepository() {
    companion object {
        // Runs once when the class is loaded; the decoded value is not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 17)
        }
    }

    @JvmField
    val selected = AtomicReference<AppInfo?>()

    override fun buildConfig(): TaskEntry = TaskEntry(
        bootstrapType = 6,
        id = StringDecoder.decode(byteArrayOf(), 167),
        adId = StringDecoder.decode(byteArrayOf(), 209),
        ratio = "",
        header = ByteDecoder.decode(byteArrayOf(), 80),
        subtitleText = ByteDecoder.decode(byteArrayOf(), 11),
        subtitle = PromoUiUtil.styledPromo(ByteDecoder.decode(byteArrayOf(), 155), arrayOf(), Color.parseColor(StringDecoder.decode(byteArrayOf(), 168))),
        button = ByteDecoder.decode(byteArrayOf(), 53),
        defaultClickUrl = StringDecoder.decode(byteArrayOf(), 69)
    ).apply { pos = 20 }

    override suspend fun fetchPage(key: Any?): Boolean {
        Logger.logError(StringDecoder.decode(byteArrayOf(), 5), ByteDecoder.decode(byteArrayOf(), 123) + key)
        val label = key as? String ?: return false
        if (label.isEmpty()) return false
        return withContext(Dispatchers.IO) {
            val match = ApkScanner.scanApks().firstOrNull { it.label == label } ?: return@withContext false
            selected.set(match)
            presenter().showPromo("${match.packageName}${StringDecoder.decode(byteArrayOf(), 90)}")
            true
        }
    }

    override fun buildSections(): ResultGroup = ResultGroup(
        id = ByteDecoder.decode(byteArrayOf(), 143),
        adUrl = "",
        items = mutableListOf<ActionEntry>().apply {
            add(ActionEntry(ByteDecoder.decode(byteArrayOf(), 127), { ProcessUtils.killBackgroundApps(); delay(700L); true }))
            add(ActionEntry(ByteDecoder.decode(byteArrayOf(), 14), { withContext(Dispatchers.IO) { dismissPopup(this@ConnectingViewModel) }; delay(700L); true }))
            add(ActionEntry(ByteDecoder.decode(byteArrayOf(), 167), { delay(700L); true }))
        }
    )

    override fun createFragment(context: AdViewBinder<Fragment?, Boolean>): Fragment = SectionFragment().also { it.binder = context }
}
