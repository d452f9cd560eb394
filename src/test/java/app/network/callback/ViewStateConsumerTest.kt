package app.network.callback

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import app.ad.model.AdSlotKey
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The splash page follows its ad: once the ad shows, the page turns white and its image goes away. */
@RunWith(RobolectricTestRunner::class)
class ViewStateConsumerTest {

    @Test
    fun shownAdTurnsThePageWhiteAndHidesItsImage() {
        val fragment = SplashAdFragment()
        fragment.binding = fragment.createBinding(LayoutInflater.from(RuntimeEnvironment.getApplication()), null)
        val consumer = ViewStateConsumer<AdSlotKey<Unit>>(fragment)

        consumer.accept(AdSlotKey(Unit, AdStatus.LOAD_SUCCESS, "splash"))
        assertEquals(View.VISIBLE, fragment.binding.imageView.visibility)
        assertNull(fragment.binding.root.background)

        consumer.accept(AdSlotKey(Unit, AdStatus.SHOW_SUCCESS, "splash"))
        assertEquals(View.GONE, fragment.binding.imageView.visibility)
        assertEquals(Color.WHITE, (fragment.binding.root.background as ColorDrawable).color)

        // a close on a page no longer shown has nothing left to take away
        consumer.accept(AdSlotKey(Unit, AdStatus.CLOSE, "splash"))
    }
}
