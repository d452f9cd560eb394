/*
 * Mirrors ViewPager2 page changes onto a TabLayout. A selected page selects the matching tab and
 * is passed to a consumer, and scroll offsets move the tab strip. The last two scroll states are
 * kept so that onPageScrolled can tell a settle that follows a drag from one that starts while
 * idle.
 */
package ads.ui.templates

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.functions.Consumer

internal class TabPageChangeCallback(var tabLayout: TabLayout, val onTabSelected: Consumer<Int>) :
    ViewPager2.OnPageChangeCallback() {

    /**
     * Both states start at 0, which equals ViewPager2.SCROLL_STATE_IDLE.
     */
    private var scrollState = 0
    private var previousState = 0
    /**
     * 当ViewPager2的滚动状态变化时调用
     */
    override fun onPageScrollStateChanged(state: Int) {
        previousState = scrollState
        scrollState = state
    }

    /**
     * 当ViewPager2的子fragment选中时调用
     */
    override fun onPageSelected(position: Int) {
        // getTabAt returns null for a position out of range, so no tab is selected, but the
        // consumer still receives the position.
        tabLayout.getTabAt(position)?.select()
        onTabSelected.accept(position)
    }

    /**
     * 当ViewPager2在滚动时触发
     * @param position 滚动到哪个子fragment时调用
     * @param positionOffset 百分比，滚动程度
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Example: dragging and then releasing gives DRAGGING then SETTLING, so text and indicator
        // both update; a jump from IDLE straight to SETTLING updates neither.
        val updateText =
            scrollState != ViewPager2.SCROLL_STATE_SETTLING || previousState == ViewPager2.SCROLL_STATE_DRAGGING //惯性滑动时仅在由拖动引起时更新
        val updateIndicator =
            !(scrollState == ViewPager2.SCROLL_STATE_SETTLING && previousState == ViewPager2.SCROLL_STATE_IDLE) //从静止直接进入惯性滑动时不更新
        tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator)
    }
}
