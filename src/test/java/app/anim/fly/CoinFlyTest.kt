package app.anim.fly

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CoinFlyTest {

    @Test
    fun coinsFlyOneEach200msAndLeaveTheContainerAtTheEnd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        val from = View(activity)
        val to = View(activity)
        container.addView(from, FrameLayout.LayoutParams(40, 40))
        container.addView(to, FrameLayout.LayoutParams(40, 40))
        activity.setContentView(container)
        ShadowLooper.idleMainLooper()

        CoinAnimator.animateCoins(container, from, to, 3, null)
        assertEquals(5, container.childCount)
        assertEquals(3, (0 until container.childCount).count { container.getChildAt(it) is ImageView })

        // the last coin starts 400 ms late and flies 800 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(2, container.childCount)
    }

    @Test
    fun noCoinsForACountBelowOne() {
        val container = FrameLayout(RuntimeEnvironment.getApplication())
        CoinAnimator.animateCoins(container, View(container.context), View(container.context), 0, null)
        assertEquals(0, container.childCount)
    }

    @Test
    fun positionUpdaterPlacesTheViewOnTheLineBetweenTheBoundsAndReportsTheFraction() {
        val view = ImageView(RuntimeEnvironment.getApplication())
        val fractions = mutableListOf<Float>()
        val listener = object : FlyAnimator.FlyListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun update(fraction: Float) { fractions += fraction }
            override fun onAnimationEnd(animation: Animator) {}
        }
        val updater = PositionUpdater(listener, view, FlyAnimator.Bounds(10, 100, 20, 20), FlyAnimator.Bounds(110, 0, 20, 20))
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.interpolator = LinearInterpolator()
        animator.setCurrentFraction(0.25f)

        updater.onAnimationUpdate(animator)

        assertEquals(35f, view.x, 0.01f)
        assertEquals(75f, view.y, 0.01f)
        assertEquals(listOf(0.25f), fractions)
    }
}
