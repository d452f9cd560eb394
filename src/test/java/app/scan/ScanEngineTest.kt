/*
 * Exercises the junk-scan engine under Robolectric. Stub sources feed cards into a JunkCleaner,
 * and JunkScanLambda runs the scan inside runBlocking. The main looper is then idled so that
 * anything the scan posted there reaches the cleaner's queue before the assertions read it.
 * Separate tests check what ScanFactory builds for full and lite scans, how MediaAppSource turns
 * an APK file into a card and deletes the file on clean, and how SinglePackageSyncTask reports a
 * package with no junk paths and deletes only the files a card lists.
 */
package app.scan

import app.ads.core.loader.AdRequestHandler
import app.junk.scan.JunkCleaner
import app.junk.scan.JunkScanLambda
import app.media.model.ItemCard
import app.media.model.Track
import app.scan.factory.ScanFactory
import app.scan.media.MediaAppSource
import app.scan.media.SinglePackageSyncTask
import app.scan.media.UserAppRefreshTask
import app.scan.media.UserAppSyncTask
import app.cache.scan.DocumentScanner
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScanEngineTest {

    /**
     * Read through a getter, so each use asks Robolectric for the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A source that hands the given cards to the scan. */
    private class Found(private vararg val cards: ItemCard) : AdRequestHandler() {
        override fun canShow(card: ItemCard) = true
        override fun canShowWithCallback(callback: Consumer<ItemCard>): Boolean {
            cards.forEach { callback.accept(it) }
            return true
        }
    }

    /**
     * Builds the cleaner from the given sources with setLimit(1); the first test expects the cards
     * back in the order the sources and their cards were given.
     */
    private fun engine(vararg sources: AdRequestHandler) =
        JunkCleaner(JunkCleaner.CleanerBuilder().setLimit(1).setItems(sources.toList()))

    @Test
    fun scanLambdaCollectsEveryCardAndSumsTheirSizes() {
        val a = ItemCard(label = "a", id = 300)
        val b = ItemCard(label = "b", id = 200)
        val c = ItemCard(label = "c", id = 50)
        val cleaner = engine(Found(a, b), Found(c))

        // The scan runs to its end on this thread, and idling the main looper afterwards lets
        // anything it posted run before the queue value is read.
        runBlocking { JunkScanLambda(cleaner)() }
        ShadowLooper.idleMainLooper()

        val state = cleaner.queue.value!!
        // A completed scan leaves limit 102, lists the cards in source order, and sums their ids
        // into offset: 300 + 200 + 50 = 550. The busy flag is cleared again once the scan ends.
        assertEquals(102, state.limit)
        assertEquals(listOf(a, b, c), state.callback!!.items)
        assertEquals(550L, state.callback!!.offset)
        assertFalse(cleaner.busy.get())
    }

    @Test
    fun scanLambdaEndsAtOnceWithoutSourcesOrWhileBusyAndSkipsWhenStopped() {
        val empty = engine()
        runBlocking { JunkScanLambda(empty)() }
        ShadowLooper.idleMainLooper()
        // With no sources, the scan ends at once and the final state has limit 103 rather than the
        // 102 of a completed scan.
        assertEquals(103, empty.queue.value!!.limit)

        val busy = engine(Found(ItemCard(id = 10)))
        // A cleaner already marked busy ends the same way, with 103, and reports an empty item
        // list because its source is never read.
        busy.busy.set(true)
        runBlocking { JunkScanLambda(busy)() }
        ShadowLooper.idleMainLooper()
        assertEquals(103, busy.queue.value!!.limit)
        assertTrue(busy.queue.value!!.callback!!.items!!.isEmpty())

        val stopped = engine(Found(ItemCard(id = 10)))
        // With canRun false, the scan still ends with 102, but no card is counted, so the summed
        // offset stays 0.
        stopped.canRun.set(false)
        runBlocking { JunkScanLambda(stopped)() }
        ShadowLooper.idleMainLooper()
        assertEquals(102, stopped.queue.value!!.limit)
        assertEquals(0L, stopped.queue.value!!.callback!!.offset)
    }

    @Test
    fun factoryBuildsTheEnginesWithTheirSourcesAndConcurrency() {
        val callback = JunkCleaner.BatchCallback { _, _ -> }
        // createScanner keeps the callback it is given and builds four sources in a fixed order.
        // The full and lite scanners differ only in their third source.
        val full = ScanFactory.createScanner(callback)
        assertEquals(4, full.maxCount)
        assertEquals(
            listOf(SinglePackageSyncTask::class, UserAppRefreshTask::class, MediaAppSource::class, DocumentScanner::class),
            full.items!!.map { it::class })
        assertSame(callback, full.callback)
        // deepScan raises the concurrency sixteenfold in both builders: 4 becomes 64, and 2
        // becomes 32.
        assertEquals(64, ScanFactory.createScanner(deepScan = true).maxCount)
        val lite = ScanFactory.createLiteScanner()
        assertEquals(2, lite.maxCount)
        assertEquals(
            listOf(SinglePackageSyncTask::class, UserAppRefreshTask::class, UserAppSyncTask::class, DocumentScanner::class),
            lite.items!!.map { it::class })
        assertEquals(32, ScanFactory.createLiteScanner(deepScan = true).maxCount)
    }

    @Test
    fun apkSourceBuildsACardForAnApkAndDeletesItOnClean() {
        val source = MediaAppSource()
        val dir = File(app.cacheDir, "apks").apply { mkdirs() }
        val notApk = File(dir, "notes.apk").apply { writeText("not an archive") }
        // A file named .apk that is not a valid archive gives no card, whether the size passed is
        // 0 or the file's real length.
        assertNull(source.buildAppItem("empty", 0, notApk.path))
        assertNull(source.buildAppItem("notes", notApk.length(), notApk.path))

        val apk = File(dir, "app.apk")
        // A real APK is copied from the build's packaged resources, whose package name the card
        // must report as the app's own.
        File("target/resources.ap_").copyTo(apk, overwrite = true)
        val card = source.buildAppItem("app", apk.length(), apk.path)!!
        // The card has type 5, the archive's package name as its description, and the size as its
        // id. It also holds one track whose path is the file and whose durationMs is the size
        // again.
        assertEquals(5, card.type)
        assertEquals(app.packageName, card.description)
        assertEquals(apk.length(), card.id)
        assertEquals(listOf(apk.path), card.items!!.map { it.path })
        assertEquals(apk.length(), card.items!![0].durationMs)

        // Cleaning the card deletes only the file it lists, and the invalid archive in the same
        // folder stays.
        assertTrue(source.canShow(card))
        assertFalse(apk.exists())
        assertTrue(notApk.exists())
    }

    @Test
    fun packageSourceWithoutJunkPathsHandsAnEmptyCard() {
        val found = mutableListOf<ItemCard>()
        // The app reads the junk database off the main thread (Room refuses main-thread queries).
        assertFalse(runBlocking(Dispatchers.IO) { SinglePackageSyncTask("com.none", "").canShowWithCallback { found.add(it) } })
        // For a package with no junk paths, the callback still gets one card, with id 0 and no
        // items, even though the call returns false.
        assertEquals(1, found.size)
        assertEquals(0L, found[0].id)
        assertNull(found[0].items)
        // An empty package name returns false without calling back, so the list still holds only
        // the one earlier card.
        assertFalse(SinglePackageSyncTask("", "").canShowWithCallback { found.add(it) })
        assertEquals(1, found.size)

        val dir = File(app.cacheDir, "pkgjunk").apply { mkdirs() }
        val junk = File(dir, "a.log").apply { writeText("x") }
        val kept = File(dir, "b.log").apply { writeText("y") }
        // canShow deletes the files named by the card's tracks and leaves the other file in the
        // folder alone.
        assertTrue(SinglePackageSyncTask("com.none", "").canShow(ItemCard(items = mutableListOf(Track(path = junk.path)))))
        assertFalse(junk.exists())
        assertTrue(kept.exists())
    }
}
