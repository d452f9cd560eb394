/*
 * Keeps the preview activity's current position in step with the pager and refreshes its title
 * each time a page is selected.
 */
package app.cleanup.recycled

import androidx.viewpager2.widget.ViewPager2
import viewer.media.view.PreviewActivity

class PagerPageListener(private val host: PreviewActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        host.currentPosition = position
        PreviewActivity.refreshTitle(host)
    }
}
