/*
 * Checks that AdsFileProvider serves a file from the external Downloads folder under the authority
 * SharedFileProvider derives from the context. The provider is created with a ProviderInfo holding
 * that authority and granting uri permissions, so resolver calls on the uri from
 * SharedFileProvider.uriFor reach it. The test then reads back the scheme, authority, MIME type,
 * display name and size.
 */
package app.ads.flow

import android.content.pm.ProviderInfo
import android.os.Environment
import android.provider.OpenableColumns
import com.tz.gg.zz.adsmodule.AdsFileProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.ads.content.SharedFileProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AdsFileProviderTest {

    @Test
    fun servesADownloadedApkByItsUri() {
        val context = RuntimeEnvironment.getApplication()
        val authority = SharedFileProvider.authority(context)
        Robolectric.buildContentProvider(AdsFileProvider::class.java).create(ProviderInfo().apply {
            this.authority = authority
            grantUriPermissions = true
            exported = false
        })
        val dir = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        // Four bytes are written so that the SIZE column can be checked against a known length.
        val apk = File(dir, "game.apk").apply { writeBytes(byteArrayOf(0x50, 0x4b, 3, 4)) }

        val uri = SharedFileProvider.uriFor(context, apk)

        assertEquals("content", uri.scheme)
        assertEquals(authority, uri.authority)
        // The package-archive MIME type goes with the file's .apk name.
        assertEquals("application/vnd.android.package-archive", context.contentResolver.getType(uri))
        context.contentResolver.query(uri, null, null, null, null)!!.use { cursor ->
            assertTrue(cursor.moveToFirst())
            assertEquals("game.apk", cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            // 4 is the number of bytes written above.
            assertEquals(4L, cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
    }
}
