/*
 * Checks the coin fly animation under Robolectric on three levels. CoinAnimator adds one ImageView
 * coin per count to a container, staggers their starts and removes each coin when it lands.
 * PositionUpdater turns an animator's fraction into a point on the line between two Bounds and
 * passes that fraction to the FlyListener. ObserveLiveDataAction follows AnimState values from a
 * LiveData: it calls the listener, moves and sizes the coin, and takes the coin out of its
 * container on End.
 */
package app.anim.fly

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.anim.fly.tween.AnimState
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
        // setup() takes the activity through create, start and resume, so the container set below
        // is attached to a live window.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        val from = View(activity)
        val to = View(activity)
        container.addView(from, FrameLayout.LayoutParams(40, 40))
        container.addView(to, FrameLayout.LayoutParams(40, 40))
        activity.setContentView(container)
        // Drains the main-thread work queued by setContentView before any coins are started.
        ShadowLooper.idleMainLooper()

        // Three coins fly from `from` to `to`; the last argument is left null.
        CoinAnimator.animateCoins(container, from, to, 3, null)
        // The two 40x40 views plus three coins: 2 + 3 = 5 children.
        assertEquals(5, container.childCount)
        // `from` and `to` are plain Views, so every ImageView child counted here is a coin.
        assertEquals(3, (0 until container.childCount).count { container.getChildAt(it) is ImageView })

        // the last coin starts 400 ms late and flies 800 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        // 400 + 800 = 1200 ms is under the 1500 ms idled, so every coin has landed and been
        // removed, leaving only `from` and `to`.
        assertEquals(2, container.childCount)
    }

    @Test
    fun noCoinsForACountBelowOneOrWithoutATarget() {
        // The container is never attached, and both calls below must leave it without children.
        val container = FrameLayout(RuntimeEnvironment.getApplication())
        CoinAnimator.animateCoins(container, View(container.context), View(container.context), 0, null)
        assertEquals(0, container.childCount)
        // A null target gives no coins even when the count is 2.
        CoinAnimator.animateCoins(container, View(container.context), null, 2, null)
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
        // At fraction 0.25 the first two values are interpolated: x = 10 + 0.25 × (110 − 10) = 35
        // and y = 100 + 0.25 × (0 − 100) = 75.
        val updater = PositionUpdater(listener, view, FlyAnimator.Bounds(10, 100, 20, 20), FlyAnimator.Bounds(110, 0, 20, 20))
        val animator = ValueAnimator.ofFloat(0f, 1f)
        // With a linear interpolator the animated fraction equals the current fraction, so the
        // listener must receive exactly 0.25.
        animator.interpolator = LinearInterpolator()
        // The animator is never started; the fraction is set directly and onAnimationUpdate is
        // called by hand below.
        animator.setCurrentFraction(0.25f)

        updater.onAnimationUpdate(animator)

        assertEquals(35f, view.x, 0.01f)
        assertEquals(75f, view.y, 0.01f)
        assertEquals(listOf(0.25f), fractions)
    }

    @Test
    fun tweenStatesReachTheListenerMoveTheCoinAndTheEndTakesItAway() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // AppCompatActivity refuses to start without an AppCompat theme, so the theme is set
        // before setup().
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val container = FrameLayout(activity)
        val coin = ImageView(activity)
        container.addView(coin, FrameLayout.LayoutParams(10, 10))
        activity.setContentView(container)
        val events = mutableListOf<String>()
        val listener = object : FlyAnimator.FlyListener {
            override fun onAnimationStart(animation: Animator) { events += "start" }
            override fun update(fraction: Float) { events += "update $fraction" }
            override fun onAnimationEnd(animation: Animator) { events += "end" }
        }
        // setup() resumes the activity, so an observer tied to it is active, and each value set on
        // the main thread below reaches it before the next line runs.
        val states = MutableLiveData<AnimState>()
        // The coin goes from Bounds(0, 0, 10, 10) to Bounds(100, 200, 30, 30) over 800 ms.
        ObserveLiveDataAction(
            activity, listener, coin, FlyAnimator.Bounds(0, 0, 10, 10), FlyAnimator.Bounds(100, 200, 30, 30), container, 800L
        ).invoke(states)
        val animator = ValueAnimator.ofFloat(0f, 1f)

        states.value = AnimState.Start(animator)
        // Progress carries its fraction as text. At 0.5: x = 0.5 × 100 = 50, y = 0.5 × 200 = 100,
        // and the width goes 10 + 0.5 × (30 − 10) = 20.
        states.value = AnimState.Progress("0.5")
        assertEquals(50f, coin.x, 0.01f)
        assertEquals(100f, coin.y, 0.01f)
        assertEquals(20, coin.layoutParams.width)
        // End must reach the listener and also remove the only child, the coin.
        states.value = AnimState.End(animator)

        assertEquals(listOf("start", "update 0.5", "end"), events)
        assertEquals(0, container.childCount)
    }
}
