/*
 * Robolectric tests of the image loader behind ViewTargetCore. After startup, the instance is
 * expected to be a GlideImageLoader, and loading a URL into an ImageView must show a placeholder
 * drawable at once. The URL points at port 9 on the loopback address, so the picture is not
 * expected to load during the test.
 */
package app.image

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.android.ViewTargetCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GlideImageLoaderTest {

    /**
     * Built per test, since JUnit creates a new instance for each test.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun theStartInstallsGlideSoANewsPictureShowsTheEmptyImageWhileItLoads() {
        assertTrue(ViewTargetCore.instance.value is GlideImageLoader)
        val view = ImageView(activity)
        // As the news rows call it; nothing listens on this local port, so the picture stays at its placeholder.
        assertTrue(ViewTargetCore.instance.showAt(view, "http://127.0.0.1:9/news.png", 0, 40, 30))
        // With a placeholder id of 0, the loader is expected to show its own empty image: a
        // GradientDrawable of the asserted colour.
        assertEquals(0xFFE0E0E0.toInt(), (view.drawable as GradientDrawable).color!!.defaultColor)
    }

    @Test
    fun aPlaceholderTheCallerGivesIsShownInsteadOfTheEmptyImage() {
        val view = ImageView(activity)
        // A non-zero placeholder, android.R.color.black, is shown as a ColorDrawable of
        // Color.BLACK instead.
        GlideImageLoader().showDeferred(view, "http://127.0.0.1:9/news.png", android.R.color.black, 0, 40, 30)
        assertEquals(Color.BLACK, (view.drawable as ColorDrawable).color)
    }
}
