/*
 * Tests the junk path lookup and the clean job. addPath writes raw rows into junk_path: the title
 * column carries the package, author carries the app name and isbn carries the relative path. The
 * first test reads the rows back through the repository for a list of packages and groups them per
 * asked package behind a header entry. The second test runs one dispatch job over a single chosen
 * file and checks three things: only that file is deleted, and the callback reports it with its
 * size in durationMs.
 */
package app.cleanup.junk

import app.junk.core.executor.JunkDispatchJob
import app.junk.model.JunkRepository
import app.junk.scan.JunkCleaner
import app.junk.scan.PackageGrouper
import app.media.model.Track
import com.vellafen.api.db.JunkDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JunkScanTest {

    /**
     * Inserts through SQL directly on the writable database. The pages, year, publisher, language
     * and edition columns get fixed filler values.
     */
    private fun addPath(pkg: String, app: String, path: String) {
        JunkDatabase.getInstance().openHelper.writableDatabase.execSQL(
            "INSERT INTO junk_path (title, author, pages, year, publisher, isbn, language, edition) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(pkg, app, 1, 0, "cache", path, "", 1)
        )
    }

    @Test
    fun junkPathsAreLookedUpByPackageAndGroupedPerApp() {
        // The leading and trailing spaces check that the repository hands the path back trimmed,
        // as asserted below.
        addPath("com.a", "App A", " Android/data/com.a/cache ")
        addPath("com.a", "App A", "tencent/a/logs")
        addPath("com.b", "App B", "b/tmp")

        // The app reads the database off the main thread (Room refuses main-thread queries).
        val rows = runBlocking(Dispatchers.IO) { JunkRepository.getInstance().queryItems(listOf("com.a", "com.c")) }
        // Only the asked package's rows, their paths in plain form.
        assertEquals(listOf("Android/data/com.a/cache", "tencent/a/logs"), rows.map { it.isbn })
        assertEquals(setOf("com.a"), rows.map { it.title }.toSet())

        // The group keys follow the order of the asked list and include packages that have no
        // rows.
        val groups = PackageGrouper.groupByPackage(listOf("com.a", "com.c"), rows)
        assertEquals(listOf("com.a", "com.c"), groups.keys.toList())
        // Each group starts with its package's header entry; an asked package without rows has only the header.
        assertEquals(listOf("com.a", "com.a", "com.a"), groups["com.a"]!!.map { it.title })
        assertEquals(listOf("Android/data/com.a/cache", "tencent/a/logs"), groups["com.a"]!!.drop(1).map { it.isbn })
        // com.c gets only its header, so its group size is 1.
        assertEquals(1, groups["com.c"]!!.size)
    }

    @Test
    fun cleaningDeletesTheChosenJunkAndLeavesTheRest() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "junk").apply { mkdirs() }
        val chosen = File(dir, "chosen.log").apply { writeText("x".repeat(300)) }
        val kept = File(dir, "kept.log").apply { writeText("y".repeat(200)) }
        // A plain list is enough here, because it is read only after the awaited job has returned.
        val deleted = mutableListOf<Track>()
        val builder = JunkCleaner.CleanerBuilder()
        builder.callback = JunkCleaner.BatchCallback { _, batch -> deleted.addAll(batch) }
        val tracks = listOf(Track(path = chosen.path, durationMs = chosen.length()))

        // The job is built and awaited directly, without the scheduler the page goes through.
        runBlocking { JunkDispatchJob(JunkCleaner(builder), tracks).invoke() }

        assertFalse(chosen.exists())
        assertTrue(kept.exists())
        assertEquals(listOf(chosen.path), deleted.map { it.path })
        // durationMs carries the file size, so the reported total is the 300 bytes written to
        // chosen.log.
        assertEquals(300L, deleted.sumOf { it.durationMs })
    }
}
