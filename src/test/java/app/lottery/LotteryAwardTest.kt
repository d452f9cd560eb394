/*
 * Tests how LotteryViewModel takes a saved award. AwardJsonConsumer parses Gson JSON of a
 * SyncConfig: it keeps the config when its createdAt is today and otherwise resets both the status
 * code and the award to defaults. LotteryErrorConsumer falls back to the default award when
 * loading fails.
 */
package app.lottery

import app.base.common.lib.core.app.AppComponentHolder
import app.base.common.lib.core.app.BaseAppComponent
import app.lottery.award.viewmodel.AwardJsonConsumer
import app.lottery.award.viewmodel.LotteryErrorConsumer
import app.lottery.award.viewmodel.LotteryViewModel
import app.sync.config.SyncConfig
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LotteryAwardTest {

    @Before
    fun component() {
        // Runs before each test, so every view model built below finds a component in the holder.
        AppComponentHolder.baseAppComponent = BaseAppComponent(RuntimeEnvironment.getApplication())
    }

    @Test
    fun todaysSavedAwardIsKeptAndAStaleOneResetsToTheDefaultWheel() {
        val model = LotteryViewModel()
        // Created now, so it counts as today's; the model must take its 12 as the status code and
        // the config itself as the award.
        val saved = SyncConfig(true, 30, 12, System.currentTimeMillis(),
            mutableListOf(SyncConfig.Slot(1, 1, 5, true)), 15)
        AwardJsonConsumer<Any>(model).accept(Gson().toJson(saved))
        assertEquals(12, model.statusCode.value)
        assertEquals(saved, model.selectedAward.value)

        // 24 hours earlier puts createdAt on a previous day, which must trigger the reset.
        val yesterday = saved.copy(createdAt = System.currentTimeMillis() - 24L * 3600 * 1000)
        AwardJsonConsumer<Any>(model).accept(Gson().toJson(yesterday))
        // After the reset the status code is 30 and the wheel has three slots of sizes 5, 10 and
        // 15, with a maximum of 15.
        assertEquals(30, model.statusCode.value)
        val award = model.selectedAward.value!!
        assertEquals(listOf(5, 10, 15), award.slots.map { it.size })
        assertEquals(15, award.maxCount)
    }

    @Test
    fun aFailedLoadFallsBackToTheDefaultWheel() {
        val model = LotteryViewModel()
        LotteryErrorConsumer<Any>(model).accept(RuntimeException("offline"))
        // The check relies on a fresh default award being equal to the one the model set.
        assertEquals(model.createDefaultAward(), model.selectedAward.value)
    }
}
