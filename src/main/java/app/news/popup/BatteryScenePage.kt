/*
 * Provides a popup scene built on AdRepository. Its check sends a battery DAO query to the IO
 * dispatcher and succeeds only when that query returns at least 10, after it stores the count as
 * the entry note and clears the table. The database and the DAO open lazily through
 * DatabaseProvider, so storage is touched only once execute or an action first runs. createGroup
 * supplies three step actions, and createFragment wraps the binder in FragmentCallbackAdapter for
 * ScenesFragment.
 */
package app.news.popup

import androidx.fragment.app.Fragment
import app.ads.lifecycle.battery.BatteryMonitor
import app.fragment.util.ProcessUtils
import app.media.model.AdViewBinder
import support.text.StringDecoder as ByteDecoder
import ads.ui.templates.PopupResources
import app.cache.model.ActionEntry
import app.cache.model.RangeDao
import app.cache.model.ResultGroup
import app.cache.model.TaskEntry
import app.popup.core.scene.task.page.AdRepository
import app.scene.fingerprint.dialog.ScenesFragment
import app.log.Logger
import support.text.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class BatteryScenePage : AdRepository() {
    private val databaseProvider by lazy(DatabaseProvider)

    /**
     * The DAO is resolved on first use, and every later access reuses it from the single shared
     * database instance.
     */
    private val batteryDao: RangeDao by lazy {
        this.databaseProvider.batteryDao()
    }

    override fun createTaskEntry(): TaskEntry {
        val entry = TaskEntry(
            8,
            StringDecoder.decode(byteArrayOf(), 210),
            ByteDecoder.decode(byteArrayOf(), 131),
            "",
            StringDecoder.decode(byteArrayOf(), 176),
            StringDecoder.decode(byteArrayOf(), 98),
            ByteDecoder.decode(byteArrayOf(), 30),
            ByteDecoder.decode(byteArrayOf(), 199),
            StringDecoder.decode(byteArrayOf(), 134)
        )
        entry.position = 23
        entry.detail = ""
        return entry
    }

    override suspend fun execute(adCloseEvent: Any?): Boolean {
        // The level is read once, before the switch to IO, so the query uses the value from the
        // moment execute starts.
        val batteryLevel: Int = BatteryMonitor.state.level
        val from = System.currentTimeMillis()
        // 30 minutes earlier
        val to = from - 1800000
        val count =
            withContext(Dispatchers.IO) {
                batteryDao.deleteByConditions(
                    from,
                    batteryLevel,
                    to
                )
            }.toInt()
        Logger.debug(
            StringDecoder.decode(byteArrayOf(), 49),
            StringDecoder.decode(byteArrayOf(), 56) + count
        )
        // This is the threshold. A count of 9 returns false and leaves the note and the table
        // unchanged. A count of 12 sets the note to "12" and empties the table, so the next check
        // starts from an empty table.
        if (count < 10) return false
        this.entry.note = count.toString()
        this.batteryDao.clearAll()
        return true
    }

    override fun createGroup(): ResultGroup {
        val items: MutableList<ActionEntry> = ArrayList()
        items.add(
            ActionEntry(
                ByteDecoder.decode(byteArrayOf(), 10),
                {
                    // The first step clears the same table that execute counts, so the next
                    // execute starts again from an empty table.
                    batteryDao.clearAll()
                    true
                }
            )
        )
        items.add(ActionEntry(
            ByteDecoder.decode(byteArrayOf(), 206),
            {
                ProcessUtils.killBackgroundApps()
                delay(700L)
                true
            }
        ))
        items.add(ActionEntry(
            StringDecoder.decode(byteArrayOf(), 25),
            {
                delay(700L)
                true
            }
        ))
        return ResultGroup(StringDecoder.decode(byteArrayOf(), 15), "", items)
    }

    override fun getLayoutId(): Int {
        return PopupResources.news_tp__pop_danliangxj
    }

    override fun createFragment(cb: AdViewBinder<Fragment?, Boolean?>): Fragment {
        return ScenesFragment.newInstance(FragmentCallbackAdapter<Any, Any, Any>(cb))
    }
}
