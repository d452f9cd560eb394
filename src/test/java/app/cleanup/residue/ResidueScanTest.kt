/*
 * Checks the residue scan that finds files left behind by uninstalled apps. Files of known byte
 * sizes are written under the external storage root, and junk_path rows map two packages to paths
 * there. Only com.kept is installed in the shadow package manager. The scan is configured with the
 * residue scanner alone, and its result section is captured through the callback. The assertions
 * check that only the uninstalled package is reported, with just its existing paths, and that
 * their total size appears both as the group id and as the section offset.
 */
package app.cleanup.residue

import android.content.pm.PackageInfo
import android.os.Environment
import app.lib.junk.scan.ResidueScanEngine
import app.lib.junk.scan.ScanConfig
import app.lib.junk.scan.ScanConfigBuilder
import app.lib.junk.scan.scanner.residue.ResidueScanner
import app.lib.scenes.manager.scenes.model.UninstallCleanScenes
import app.media.model.Section
import com.vellafen.api.db.JunkDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ResidueScanTest {

    /**
     * Inserts a junk_path row with SQL directly: the package goes in title, the app name in author
     * and the relative path in isbn. The other columns get fixed filler values.
     */
    private fun addPath(pkg: String, app: String, path: String) {
        JunkDatabase.getInstance().openHelper.writableDatabase.execSQL(
            "INSERT INTO junk_path (title, author, pages, year, publisher, isbn, language, edition) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(pkg, app, 1, 0, "cache", path, "", 1)
        )
    }

    @Test
    fun residueScanFindsWhatUninstalledAppsLeftWithTheirSizes() {
        // StorageHelper takes the storage as present when its state equals a hidden string (read here as "").
        ShadowEnvironment.setExternalStorageState("")
        val root = Environment.getExternalStorageDirectory()
        // The 700-byte file sits inside the listed folder, so the folder's size has to be summed
        // from its contents.
        File(root, "gone/cache").apply { mkdirs() }.let { File(it, "a.tmp").writeBytes(ByteArray(700)) }
        File(root, "gone/log.txt").writeBytes(ByteArray(300))
        File(root, "kept/cache").apply { mkdirs() }.let { File(it, "b.tmp").writeBytes(ByteArray(500)) }
        addPath("com.gone", "Gone", "gone/cache")
        addPath("com.gone", "Gone", "gone/log.txt")
        // No file exists at this path, so it contributes neither an item nor any size.
        addPath("com.gone", "Gone", "gone/missing")
        addPath("com.kept", "Kept", "kept/cache")
        // com.kept is installed, so its folder with 500 bytes must not be reported as residue.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.kept" })

        // The scan as the residue scene (scene 8) runs it.
        assertEquals(8, UninstallCleanScenes().getSceneInfo().type)
        var found: Section? = null
        val builder = ScanConfigBuilder()
        builder.scanType(16)
        builder.scanners(listOf(ResidueScanner()))
        // The scene's first step scans off the main thread (Room refuses main-thread queries).
        runBlocking { ResidueScanEngine.instance.startScan(ScanConfig(builder)) { found = it } }

        val groups = found!!.items!!
        // Only the uninstalled app, with the paths that exist and their summed size.
        assertEquals(listOf("Gone"), groups.map { it.label })
        // 1000 = 700 + 300; the missing path adds nothing, and com.kept's 500 bytes are excluded.
        assertEquals(1000L, groups[0].id)
        assertEquals(1000L, found!!.offset)
        assertEquals(setOf(File(root, "gone/cache").path, File(root, "gone/log.txt").path), groups[0].items!!.map { it.path }.toSet())
        // Each reported item carries its owning package in album.
        assertTrue(groups[0].items!!.all { it.album == "com.gone" })
    }
}
