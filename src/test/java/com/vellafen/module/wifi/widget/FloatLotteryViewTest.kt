/*
 * Adds FloatLotteryView and FloatLotteryWheelView to a layout in a started activity and checks
 * that both have their child views once attached. The wheel holds its Lottie animation view, and
 * the lottery's icon already stands at -90 degrees, the first angle of its spin.
 */
package com.vellafen.module.wifi.widget

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.xhyandroidkl.ywqctstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FloatLotteryViewTest {

    @Test
    fun floatingLotteryViewsShowTheirLayoutsOnceAttached() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The views go into a root that is the activity's content, so they are attached to a
        // window, which is when the test expects their layouts.
        val root = FrameLayout(activity)
        activity.setContentView(root)
        val lottery = FloatLotteryView(activity)
        val wheel = FloatLotteryWheelView(activity)
        root.addView(lottery)
        root.addView(wheel)

        assertNotNull(wheel.findViewById<LottieAnimationView>(R.id.lottery_wheel_lottie))
        // The rotation is compared with a 0.01 tolerance, since it is a float set by the running
        // spin.
        val icon = lottery.findViewById<ImageView>(R.id.image_view)
        // the icon's spin has started: it stands at the first of its angles (-90, 360, -90)
        assertEquals(-90f, icon.rotation, 0.01f)
    }
}
