/*
 * Writes a 1536-byte APK below mounted external storage and runs ApkScanner.scanApks(). Only the
 * entry whose version equals the file's path is checked, so other APKs on the shared storage do
 * not count. Its size, its size text "1.5KB" (1536 / 1024) and its last-modified time must match
 * the file.
 */
package app.cleanup.apk

import android.os.Environment
import app.bridedex.ApkScanner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ApkScanTest {

    @Test
    fun apkScanFindsTheApkFileBelowExternalStorageWithItsSize() {
        // Marks external storage as mounted, so the scan reads that directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val dir = File(Environment.getExternalStorageDirectory(), "Download/games").apply { mkdirs() }
        val apk = File(dir, "game.apk").apply { writeBytes(ByteArray(1536)) }

        // The entry's version field holds the file path, and its path field holds the size text.
        val found = ApkScanner.scanApks().filter { it.version == apk.path }

        assertEquals(1, found.size)
        assertEquals(1536L, found[0].size)
        assertEquals("1.5KB", found[0].path)
        assertEquals(apk.lastModified(), found[0].installTime)
    }
}
