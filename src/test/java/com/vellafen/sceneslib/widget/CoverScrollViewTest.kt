/*
 * Checks CoverScrollView's touch interception and nested scrolling on a view built by hand. The
 * view is 300 by 400 px and holds a vertical LinearLayout with a 200 px header over a 1500 px
 * list, so its content can scroll by up to 1300 px. down() makes an ACTION_DOWN event at x 10 and
 * the given y. One test covers which down events the view intercepts. The other checks that only
 * vertical nested scrolls start and that the unconsumed vertical rest scrolls the view itself.
 */
package com.vellafen.sceneslib.widget

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CoverScrollViewTest {

    private val context = RuntimeEnvironment.getApplication()

    /** A 400 px high view over a 200 px header and a 1500 px list. */
    private fun laidOut(): CoverScrollView {
        val view = CoverScrollView(context)
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        content.addView(View(context), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200))
        content.addView(View(context), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1500))
        view.addView(content)
        // The view is never attached to a window, so it is measured and laid out by hand; the
        // EXACTLY specs pin it at 300 by 400 px.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 300, 400)
        return view
    }

    private fun down(y: Float): MotionEvent {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are the same instant, and the meta state is 0.
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, y, 0)
    }

    @Test
    fun aTouchBelowTheHeaderIsTakenByTheViewAndOnTheHeaderOnlyWhenItScrolls() {
        val view = laidOut()
        // A y of 300 lies below the 200 px header, so the down event is intercepted even though
        // nothing has moved.
        assertTrue(view.onInterceptTouchEvent(down(300f)))
        // on the header a resting touch is left to the children, as the scroll view does
        assertFalse(view.onInterceptTouchEvent(down(100f)))
    }

    @Test
    fun verticalNestedScrollsAreTakenAndTheirRestScrollsTheView() {
        val view = laidOut()
        val child = view.getChildAt(0)
        assertFalse(view.onStartNestedScroll(child, child, ViewCompat.SCROLL_AXIS_HORIZONTAL))
        assertTrue(view.onStartNestedScroll(child, child, ViewCompat.SCROLL_AXIS_VERTICAL))

        val consumed = IntArray(2)
        // The arguments mean no dx or dy was consumed and 120 px of dy is left over; 120 lies
        // within the 1300 px range, so it is all taken: consumed[1] and scrollY both become 120.
        view.onNestedScroll(child, 0, 0, 0, 120, ViewCompat.TYPE_TOUCH, consumed)
        assertEquals(120, consumed[1])
        assertEquals(120, view.scrollY)
    }
}
