package app.holder

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.core.bridge.call.CallBridge
import app.ui.kits.tabbar.R
import core.ui.module.kits.binding.AdController as SimpleMediaAdBinding
import app.tab.item.TabStyle
import lib.databinding.BindingInflater

/**
 * A label on the bottom navigation bar, which can display red dots or red text message prompts
 */
class BadgeTabView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, null, defStyle), Badgeable {

    // Icon resource
    var mResId: Int = 0

    // Name of the label
    var mName: CharSequence = ""

    // Red badge number
    var mBadgeNumber = 0

    // Whether to display the mini red dot
    var mBadgeShow: Boolean = false

    // ViewBinding object instance
    private lateinit var binding: SimpleMediaAdBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!this::binding.isInitialized) binding = BindingInflater.inflate(LayoutInflater.from(context), R.layout.kits_item_tab, this, true)
        TabStyle.run {
            // Text Style
            if (TabStyle.textSize>=0f) {
                binding.titleView.textSize = TabStyle.textSize
            }
            if (TabStyle.textColorRes != 0) {
                binding.titleView.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        TabStyle.textColorRes
                    )
                )
            }
            binding.titleView.setTypeface(Typeface.DEFAULT)
            // Set the specified icon
            binding.icon.setImageResource(mResId)
            // Set the label name
            binding.titleView.text = mName

            binding.root.isSelected = isSelected
            // Set the appearance of the tab, add mini red dots and red digital messages prompts
            setBadge(mBadgeNumber)
            if (mBadgeShow) setBadge(true)
        }
    }

    /**
     * Triggered when the view is removed from the window
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    /**
     * Set the badge number
     */
    override fun setBadge(number: Int) {
        mBadgeNumber = number
        if (!this::binding.isInitialized) return
        binding.dotBadge.visibility = GONE
        if (mBadgeNumber > 0) {
            CallBridge.callOnView(byteArrayOf(), 62, binding.badgeText, 0)
            binding.badgeText.text = mBadgeNumber.toString()
        } else {
            CallBridge.callOnView(byteArrayOf(), 222, binding.badgeText, 8)
        }
    }

    /**
     * Set the icon pattern
     */
    fun setImageResource(@DrawableRes res: Int) {
        this.mResId = res
        if (!this::binding.isInitialized) return
        this.binding.icon.setImageResource(this.mResId)
    }

    /**
     * Set the label name
     */
    fun setText(text: CharSequence) {
        this.mName = text
        if (!this::binding.isInitialized) return
        this.binding.titleView.text = mName
    }

    /**
     * Set whether to display the little red dot
     */
    override fun setBadge(show: Boolean) {
        mBadgeShow = show
        if (!this::binding.isInitialized) return
        binding.badgeText.visibility = GONE
        if (mBadgeShow) {
            binding.dotBadge.visibility = VISIBLE
        } else {
            binding.dotBadge.visibility = GONE
        }
    }
}
