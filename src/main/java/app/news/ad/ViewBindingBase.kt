package app.news.ad

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Base of [AdLayoutBinding]: the ad layout's views (action text, close button, logo, title, ad container); no variables. */
abstract class ViewBindingBase(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val adBtnTv: TextView,
    @JvmField val adCloseIv: ImageButton,
    @JvmField val adLogoIv: ImageView,
    @JvmField val adTitleTv: TextView,
    @JvmField val containerLayout: FrameLayout
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
