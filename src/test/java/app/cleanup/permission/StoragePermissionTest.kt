/*
 * Drives the storage permission activity under Robolectric, with open() starting it with the
 * channel value "junk". The first test delivers a granted document tree through onActivityResult
 * with request code 200. It then checks three things: the tree's string is stored in preferences,
 * a read-write URI permission on it is persisted, and the activity finishes. The second test
 * checks that the two router paths start the permission activity (with its extra) and the
 * Android-data activity. The third checks that the close button finishes the page without
 * persisting any grant.
 */
package app.cleanup.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.androiddata.AndroidDataActivity
import app.permission2.RPermissionActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.xhyandroidkl.ywqctstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoragePermissionTest {

    /**
     * This is a getter, so each use reads the application of the currently running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    // The extra's key is a hidden string (read as "" under the stand-in decoder); the channel is its value.
    private fun open() = Robolectric.buildActivity(
        RPermissionActivity::class.java,
        Intent(app, RPermissionActivity::class.java).putExtra("", "junk")
    ).setup()

    @Test
    fun grantedTreeIsPersistedWhereTheFolderScanReadsIt() {
        val controller = open()
        val activity = controller.get()
        assertEquals("junk", activity.extraValue)
        // The tree document id is percent-encoded and points at the Android/data folder of primary
        // external storage.
        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata")
        // Both grant flags are set on the result, so the permission that is taken can carry read
        // as well as write access.
        val result = Intent().setData(tree)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // The picker's own request (the "open" button) builds its intent from hidden strings, so the result is delivered directly.
        shadowOf(activity).callOnActivityResult(200, Activity.RESULT_OK, result)

        // FolderScanner reads the tree from the same preference file and key (both hidden, "" here).
        assertEquals(tree.toString(), app.getSharedPreferences("", Context.MODE_PRIVATE).getString("", null))
        // Only permissions taken as persistable appear in this list, so a match shows the grant
        // was kept beyond the result delivery.
        val granted = app.contentResolver.persistedUriPermissions
        assertTrue(granted.any { it.uri == tree && it.isReadPermission && it.isWritePermission })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun routesOpenThePermissionPages() {
        // The extra given to the router must reach the started intent unchanged, as checked two
        // lines below.
        ARouter.getInstance().build("/rp/main").withString("", "scene").navigation(app)
        // nextStartedActivity removes the intent it returns, so the later call sees the second
        // navigation rather than this one.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(RPermissionActivity::class.java.name, started.component!!.className)
        assertEquals("scene", started.getStringExtra(""))
        ARouter.getInstance().build("/rp/androidData").navigation(app)
        assertEquals(AndroidDataActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun closingDismissesWithoutAGrant() {
        val activity = open().get()
        activity.findViewById<View>(R.id.close).performClick()
        assertTrue(activity.isFinishing)
        // Closing must leave the persisted permission list empty.
        assertTrue(app.contentResolver.persistedUriPermissions.isEmpty())
    }
}
