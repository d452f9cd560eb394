/*
 * Shows a VideoDialogFragment for a given path in a fresh AppCompatActivity. It runs the pending
 * fragment transactions so the dialog's binding exists right away. The tests read the VideoView
 * through Robolectric's shadow: its recorded path, and its error and completion listeners. They
 * check that a tap, an error or the end of the video each removes the dialog.
 */
package app.cleanup.albumguide

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class VideoDialogFragmentTest {

    private fun shown(path: String): VideoDialogFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = VideoDialogFragment(path)
        dialog.show(host.supportFragmentManager, "video")
        // show() only commits the transaction; executing it here adds the dialog at once, so its
        // binding can be read.
        host.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        return dialog
    }

    @Test
    fun playsTheGivenVideoAndClosesOnATap() {
        val dialog = shown("/sdcard/DCIM/Camera/a.mp4")
        val video = dialog.binding.videoView
        // The shadow records the path handed to the VideoView, and it must be the path given to
        // the dialog.
        assertEquals("/sdcard/DCIM/Camera/a.mp4", shadowOf(video).videoPath)
        assertTrue(dialog.isAdded)

        video.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun closesWhenTheVideoFailsOrEnds() {
        val failed = shown("/sdcard/DCIM/Camera/broken.mp4")
        // The error listener is called directly with what = 1 and extra = 0, and must return
        // false.
        assertFalse(shadowOf(failed.binding.videoView).onErrorListener.onError(null, 1, 0))
        ShadowLooper.idleMainLooper()
        assertFalse(failed.isAdded)

        val ended = shown("/sdcard/DCIM/Camera/b.mp4")
        // The completion listener is called directly with a null player.
        shadowOf(ended.binding.videoView).onCompletionListener.onCompletion(null)
        ShadowLooper.idleMainLooper()
        assertFalse(ended.isAdded)
    }
}
