package app.widget2

import android.appwidget.AppWidgetManager
import android.widget.ProgressBar
import androidx.work.Configuration
import androidx.work.WorkManager
import java.util.concurrent.Executor
import app.widget.views.WidgetViews
import com.xhyandroidkl.ywqctstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpeedWidgetTest {

    private fun progressFor(app: android.content.Context, speed: Long): Int =
        WidgetViews.buildRemoteViews(app, speed)!!.apply(app, null).findViewById<ProgressBar>(R.id.u2b).progress

    @Test
    fun placedWidgetShowsTheReceiveSpeedAgainstTheKeptMaximum() {
        val app = RuntimeEnvironment.getApplication()
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        // WorkManager as the manifest's start-up provider makes it; its work is only collected here.
        val queued = mutableListOf<Runnable>()
        val collect = Executor { queued.add(it) }
        WorkManager.initialize(app, Configuration.Builder().setExecutor(collect).setTaskExecutor(collect).build())
        val id = manager.createWidget(WidgetReceiver::class.java, R.layout.f3n)

        // Enabling the first widget enqueued its update work.
        assertTrue(queued.isNotEmpty())
        val bar = manager.getViewFor(id).findViewById<ProgressBar>(R.id.u2b)
        assertEquals(100, bar.max)

        // The bar shows a speed against the largest speed seen so far, which is kept.
        val top = 1L shl 50
        assertEquals(100, progressFor(app, top))
        assertEquals(50, progressFor(app, top / 2))
        assertEquals(25, progressFor(app, top / 4))
        assertEquals(100, progressFor(app, top * 2))
        assertEquals(50, progressFor(app, top))
    }
}
