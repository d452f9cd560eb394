package app.ui.marquee

import android.view.animation.AlphaAnimation
import android.widget.TextView
import app.lib.common.core.R
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MarqueeFlipStarterTest {

    private fun marquee(vararg messages: String) =
        MarqueeView<Any?>(RuntimeEnvironment.getApplication()).apply { this.messages = messages.toList() }

    // Starting shows the first message and, with more than one, flips with the given animations.
    @Test
    fun startShowsFirstMessageAndFlips() {
        val view = marquee("a", "b")
        MarqueeFlipStarter(view, R.anim.libcommon_anim_bottom_in, R.anim.libcommon_anim_top_out).run()
        assertEquals(1, view.childCount)
        assertEquals("a", (view.getChildAt(0) as TextView).text.toString())
        assertEquals(0, view.currentIndex)
        assertTrue(view.isFlipping)
    }

    // A single message is shown without flipping; no message is refused.
    @Test
    fun singleMessageDoesNotFlipAndNoneIsRefused() {
        val single = marquee("only")
        MarqueeFlipStarter(single, R.anim.libcommon_anim_bottom_in, R.anim.libcommon_anim_top_out).run()
        assertEquals(1, single.childCount)
        assertFalse(single.isFlipping)
        assertThrows(RuntimeException::class.java) {
            MarqueeFlipStarter(marquee(), R.anim.libcommon_anim_bottom_in, R.anim.libcommon_anim_top_out).run()
        }
    }

    // Each flip marks the view running until it ends; the end moves to the next message, wrapping after the last.
    @Test
    fun flipEndAdvancesAndWraps() {
        val view = marquee("a", "b")
        val listener = MarqueeAnimationListener(view)
        val animation = AlphaAnimation(0f, 1f)
        listener.onAnimationStart(animation)
        assertTrue(view.running)
        listener.onAnimationEnd(animation)
        assertEquals(1, view.currentIndex)
        assertFalse(view.running)
        listener.onAnimationEnd(animation)
        assertEquals(0, view.currentIndex)
    }
}
