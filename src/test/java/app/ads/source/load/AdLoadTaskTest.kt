/*
 * Covers three ways an ad is loaded, against an ad config listing the position load_test.
 * AdLoadTask hands what the page's getAdPayload returns for a known position to applyAdPayload.
 * AdAvailabilityCheck calls buildAd and loadAd only once the slot repository holds an ad for the
 * position. The adapter's AdLoadTask, with a 100 ms timeout, reports LOAD_FAILED then LOAD_END and
 * ignores a later onFinish. The fake page records each payload or built ad in shown.
 */
package app.ads.source.load

import app.ad.entry.AdTag
import app.ads.gate.AdController
import app.ads.loader.fragment.AdAvailabilityCheck
import app.ads.loader.fragment.PackageChangeAd
import app.ads.source.repo.AdRepository
import app.anim.filter.LoggerFactory
import app.config.fetch2.AdConfigLoadTask
import app.sdk.config.core.manager.ConfigManager
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.core.kinetic.config.ADConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import app.ads.sdk.loader.data.repo.AdRepository as SlotRepository

/** An ad loaded for a page through the ad manager, and a page's ad shown once its slot is available. */
@RunWith(RobolectricTestRunner::class)
class AdLoadTaskTest {

    /**
     * JUnit builds a new test instance per test method, so each test starts with an empty list.
     */
    private val shown = mutableListOf<Any?>()

    /**
     * The page answers with plain strings that name the key or placement, so shown tells which
     * call delivered what.
     */
    private val page = object : AdController, PackageChangeAd {
        override val logger = LoggerFactory.getLogger("page")
        override fun getAdPayload(adKey: String): Any? = "ad of $adKey"
        override fun applyAdPayload(payload: Any?) { shown += payload }
        override fun buildAd(placement: String): Any = "built $placement"
        override fun loadAd(ad: Any) { shown += ad }
    }

    @Before
    fun adConfigListsOnePosition() {
        // Runs before each test and reloads the ad config, so load_test is a known position in
        // every test.
        ConfigManager.getInstance().adConfig.positions.add(ADConfig.ADPosition("load_test", "", "load_test_unit"))
        runBlocking { AdConfigLoadTask().load() }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aLoadedAdIsHandedToThePageAndAnUnknownOneIsNot() = runBlocking {
        // "nowhere" is not in the config, so nothing reaches the page.
        AdLoadTask(page, AdRepository(), "nowhere").run()
        assertEquals(emptyList<Any?>(), shown)

        AdLoadTask(page, AdRepository(), "load_test").run()
        assertEquals(listOf<Any?>("ad of load_test"), shown)
    }

    @Test
    fun aSlotsAdIsLoadedOnlyOnceTheSlotIsAvailable() = runBlocking {
        AdAvailabilityCheck(page, SlotRepository(), "nowhere").check()
        assertEquals(emptyList<Any?>(), shown)

        // Requests the ad so that the slot holds one; the idle runs the posted load.
        AdRepository().requestAd("load_test")
        ShadowLooper.idleMainLooper()
        AdAvailabilityCheck(page, SlotRepository(), "load_test").check()
        assertEquals(listOf<Any?>("built load_test"), shown)
    }

    @Test
    fun aTimedOutSdkLoadEndsOnceEvenWhenTheSdkFinishesLater() {
        // A load with a 100 ms timeout that the SDK never finishes in time.
        val task = ad.adapter.AdLoadTask(AdTag("late", "", "late"), 100L)
        val told = mutableListOf<AdStatus>()
        task.statusObserver = { status, _ -> told += status }

        // 200 ms passes the 100 ms timeout, so the failure is reported before onFinish is called.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        task.onFinish()
        // Only the timeout's two statuses: the late onFinish adds nothing.
        assertEquals(listOf(AdStatus.LOAD_FAILED, AdStatus.LOAD_END), told)
    }
}
