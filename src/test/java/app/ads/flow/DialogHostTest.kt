/*
 * Exercises DialogActivity, which shows a fragment its opener put into ServiceHolder under
 * DialogKeys.KEY_FRAGMENT. Each launch intent is tagged by RequestIds.tagIntent. The host shows
 * the stored fragment for a fresh tag. It finishes for a tag it has already shown, for an untagged
 * intent, or when nothing is stored. While resumed it has a KHReceiver registered, which is gone
 * after a pause.
 */
package app.ads.flow

import android.content.Intent
import androidx.fragment.app.Fragment
import app.base.common.core.service.holder.ServiceHolder
import app.core.base.dialog.config.DialogKeys
import app.intent.tag.RequestIds
import app.shell.AppShell
import i.s.ih.DialogActivity
import com.tz.gg.kits.kl.KHReceiver
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DialogHostTest {

    /**
     * Each call tags a new intent; the test that needs a repeated tag copies one intent instead of
     * calling this twice.
     */
    private fun launchIntent(): Intent =
        Intent(RuntimeEnvironment.getApplication(), AppShell::class.java).also { RequestIds.tagIntent(it) }

    @Test
    fun theHostShowsTheFragmentItsOpenerStored() {
        val content = Fragment()
        ServiceHolder.current().put(DialogKeys.KEY_FRAGMENT, content)

        val host = Robolectric.buildActivity(DialogActivity::class.java, launchIntent()).setup().get()

        assertTrue("the stored fragment is shown", content.isAdded)
        assertSame(host, content.activity)
        assertFalse(host.isFinishing)
    }

    @Test
    fun theHostListensForTheSystemClosingItsDialogsOnlyWhileResumed() {
        ServiceHolder.current().put(DialogKeys.KEY_FRAGMENT, Fragment())
        val controller = Robolectric.buildActivity(DialogActivity::class.java, launchIntent()).setup()
        // Counts the application's registered receivers that are KHReceiver instances.
        fun listening() = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.count { it.broadcastReceiver is KHReceiver }

        // The receiver is counted only after 600 ms of main-looper time pass, both here and after
        // resume. The pause drops it with no idling.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertEquals(1, listening())
        controller.pause()
        assertEquals(0, listening())
        controller.resume()
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertEquals(1, listening())
    }

    @Test
    fun theHostClosesForALaunchItHasAlreadyShownAndForAnUntaggedOne() {
        ServiceHolder.current().put(DialogKeys.KEY_FRAGMENT, Fragment())
        val intent = launchIntent()
        // Both launches get copies of one intent, so they carry the same tag.
        val first = Robolectric.buildActivity(DialogActivity::class.java, Intent(intent)).setup().get()
        assertFalse(first.isFinishing)

        // create() alone is enough: the host is already finishing after it.
        val again = Robolectric.buildActivity(DialogActivity::class.java, Intent(intent)).create().get()
        assertTrue("a repeated launch id closes the host", again.isFinishing)

        val untagged = Intent(RuntimeEnvironment.getApplication(), AppShell::class.java)
        val plain = Robolectric.buildActivity(DialogActivity::class.java, untagged).create().get()
        assertTrue("a launch without an id closes the host", plain.isFinishing)
    }

    @Test
    fun theHostClosesWhenNoFragmentWasStored() {
        // An explicit null stands for an opener that stored no fragment.
        ServiceHolder.current().put(DialogKeys.KEY_FRAGMENT, null)
        val host = Robolectric.buildActivity(DialogActivity::class.java, launchIntent()).create().get()
        assertTrue(host.isFinishing)
    }
}
