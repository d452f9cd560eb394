/*
 * Drives the auto-play step of FlipViewPager by hand over a 12-page adapter laid out at 400 by
 * 400. The test calls autoScrollTask.run() directly, so each call is one step and no timing is
 * involved. The checks show that a step moves to the next page even when that page has not been
 * instantiated yet. From the last page, a step goes back to page 0.
 */
package com.tz.gg.zz.cardscreen

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.tz.gg.zz.cardscreen.flipviewpager.FlipViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlipViewPagerTest {

    @Test
    fun autoPlayGoesOnToPagesThatAreNotAttachedYetAndWrapsAfterTheLast() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pager = FlipViewPager(activity)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 12
            override fun isViewFromObject(view: View, item: Any) = view === item
            // Each page is a bare View added to the container, and isViewFromObject compares by
            // identity, so the view itself serves as the page's key.
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(container.context).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        activity.setContentView(pager)
        // Measuring and laying out gives the pager a size, so it has a width to scroll pages by.
        pager.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 400, 400)
        pager.setCurrentItem(9, false)

        // From page 9 one step gives 10; from 11, the last of 12, it wraps to 0.
        pager.autoScrollTask.run()
        assertEquals(10, pager.currentItem)
        pager.setCurrentItem(11, false)
        pager.autoScrollTask.run()
        assertEquals(0, pager.currentItem)
    }
}
