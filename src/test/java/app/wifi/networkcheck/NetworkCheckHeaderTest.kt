/*
 * Shows the network check scene's landing header in a plain container and checks that its count
 * text follows the size of NetworkCheckViewModel's items list. Two devices must show "2" and an
 * empty list "0", with the main looper run after each change so the update reaches the view.
 */
package app.wifi.networkcheck

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.config.model2.StringPair
import app.networkcheck.ui.NetworkCheckViewModel
import app.networkcheck.ui.NetworkCheckViewModelFactory
import app.scenes.model.WifiLandingStyle
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.xhyandroidkl.ywqctstech.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NetworkCheckHeaderTest {

    @Test
    fun landingHeaderShowsHowManyDevicesTheScanFound() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // The landing style is given this container directly, so its header is inflated into the
        // activity's content.
        val container = FrameLayout(activity).apply { id = android.R.id.custom }
        activity.setContentView(container)

        // The network check scene shows its landing header in the scene page's container.
        WifiLandingStyle().showLandingPage(activity, container, ScenesLandingStyle.NORMAL)
        ShadowLooper.idleMainLooper()

        // The header must observe the activity-scoped view model obtained here, or the counts
        // below would not change.
        val model = ViewModelProvider(activity, NetworkCheckViewModelFactory())[NetworkCheckViewModel::class.java]
        model.items.value = listOf(StringPair("02:00:00:00:00:02", "192.168.1.2"), StringPair("02:00:00:00:00:03", "192.168.1.3"))
        ShadowLooper.idleMainLooper()
        val count = container.findViewById<TextView>(R.id.count_text)
        assertEquals("2", count.text.toString())

        // An empty list must still update the count and show "0", not leave the old value.
        model.items.value = emptyList()
        ShadowLooper.idleMainLooper()
        assertEquals("0", count.text.toString())
    }
}
