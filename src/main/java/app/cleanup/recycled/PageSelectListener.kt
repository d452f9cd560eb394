/*
 * Keeps the activity's media-type property in step with the ViewPager by writing a new value
 * through the activity's delegate whenever a page is selected.
 */
package app.cleanup.recycled

import androidx.viewpager.widget.ViewPager
import support.text.StringDecoder as ByteStringDecoder
import gallery.recycled.RecycledActivity
import support.text.StringDecoder

class PageSelectListener(val presenter: RecycledActivity): ViewPager.OnPageChangeListener {
    /**
     * Scroll progress is ignored, so only a settled page selection changes the media type.
     */
    override fun onPageScrollStateChanged(state: Int)
    {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    {
    }

    override fun onPageSelected(position: Int)
    {
        // Position 0 maps to one decoded value and every other position maps to the second.
        presenter.mediaTypeDelegate.setValue(
            presenter,
            RecycledActivity.properties[0],
            if (position == 0) StringDecoder.decode(byteArrayOf(), 221) else ByteStringDecoder.decode(byteArrayOf(), 253)
        )
    }
}
