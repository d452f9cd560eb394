package app.ads.flow

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.popup.flow.PopupParams
import com.tz.gg.zz.ul.style.plaque.AdPFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import support.text.StringDecoder

@RunWith(RobolectricTestRunner::class)
class UnlockFlowTest {

    @Test
    fun unlockFlowRunsItsStepsToTheEndAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The flow as RedPackFragmentFactory hands it over; the steps carry no ad name, as FlowPath gives them.
        val params = PopupParams(100, false).apply { from = "test" }
        val results = mutableListOf<Int>()
        val fragment = AdPFragment().apply {
            arguments = Bundle().apply { putParcelable(StringDecoder.decode(byteArrayOf(), 51), params) }
            resultListener = androidx.core.util.Consumer { results.add(it) }
        }
        // closeAd's last call looks up a KL service under a hidden ARouter path, which throws: keep it on this thread.
        val errors = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> errors.add(e) }
        try {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            ShadowLooper.idleMainLooper()
        } finally {
            thread.uncaughtExceptionHandler = previous
        }

        assertEquals("the chain ended once, with no ad shown", listOf(0), results)
        assertTrue("the flow's screen closes", activity.isFinishing)
        assertTrue("only the KL look-up failed", errors.all { it.javaClass.name.startsWith("com.alibaba.android.arouter") })
    }
}
