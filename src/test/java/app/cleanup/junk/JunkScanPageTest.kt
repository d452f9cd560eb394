/*
 * Runs the junk page end to end under Robolectric. Four files of known sizes are written to the
 * app cache, and three of them are handed to the view model as junk tracks, with the type in
 * trackNumber and the byte size in durationMs. The view model must sum their sizes and build one
 * clean step per type. A cleaner is registered with the scheduler first, and its callback collects
 * every deleted batch. The test then pumps the main looper until all three deletions arrive or ten
 * seconds pass, and checks that only the unlisted file survives.
 */
package app.cleanup.junk

import app.junk.scan.JunkCleaner
import app.junk.viewmodel.JunkViewModel
import app.junk.viewmodel.JunkViewModelFactory
import app.media.model.Track
import kotlinx.coroutines.runBlocking
import o0oO0O00.ooOooo.oO00OOo0.executor.junk.JunkScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class JunkScanPageTest {

    @Test
    fun junkPageSumsTheFoundJunkAndCleansItTypeByType() {
        // The contents are single-byte characters, so each file's length equals its character
        // count: 300, 200, 100 and 50 bytes.
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "junkpage").apply { mkdirs() }
        val cache = File(dir, "a.cache").apply { writeText("a".repeat(300)) }
        val log = File(dir, "b.log").apply { writeText("b".repeat(200)) }
        val tmp = File(dir, "c.tmp").apply { writeText("c".repeat(100)) }
        // kept.txt is never put in found, so the clean must leave it in place.
        val kept = File(dir, "kept.txt").apply { writeText("k".repeat(50)) }
        // Junk of the types 1, 4 and 0, as the scan stores them (type in trackNumber, size in durationMs).
        val found = listOf(
            Track(path = cache.path, trackNumber = 1, durationMs = cache.length()),
            Track(path = log.path, trackNumber = 4, durationMs = log.length()),
            Track(path = tmp.path, trackNumber = 0, durationMs = tmp.length())
        )

        // The scan registers its cleaner with the scheduler under its limit (1), as the page's load step does.
        val deleted = Collections.synchronizedList(mutableListOf<Track>())
        val builder = JunkCleaner.CleanerBuilder().setLimit(1)
        // The list is synchronized because the wait loop below reads it while batches may be
        // appended from the cleaner's own thread.
        builder.callback = JunkCleaner.BatchCallback { _, batch -> deleted.addAll(batch) }
        runBlocking { JunkScheduler.instance.runSuspend(JunkCleaner(builder)) {} }

        val model = JunkViewModelFactory().create(JunkViewModel::class.java)
        model.setJunkItems(found)
        // Idling the main looper lets any update posted to it reach sizeData before the value is
        // read.
        ShadowLooper.idleMainLooper()
        // 600 = 300 + 200 + 100; the 50 bytes of kept.txt are not part of found.
        assertEquals(600L, model.sizeData.value)

        // Junk handed over: no load step, one clean step per type (1, 4, 0).
        val steps = model.buildJunkState().items
        assertEquals(3, steps.size)
        // Each step's action must report true; the actions are awaited inside runBlocking one
        // after another.
        runBlocking { steps.forEach { assertTrue(it.action()) } }

        // Deletions finish asynchronously, so the loop polls for up to ten seconds and then lets
        // the assertions below report what is missing.
        val until = System.currentTimeMillis() + 10_000
        while (deleted.size < 3 && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        // The paths are compared as a set, so the order in which the per-type batches arrive does
        // not matter.
        assertEquals(setOf(cache.path, log.path, tmp.path), deleted.map { it.path }.toSet())
        assertFalse(cache.exists() || log.exists() || tmp.exists())
        assertTrue(kept.exists())
    }
}
