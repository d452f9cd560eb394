package app.lock.cardscreen.binding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.lock.cardscreen.module.common.databinding.EmptyScreenBinding
import app.lock.res.databinding.CardScreenBinding
import com.xhyandroidkl.ywqctstech.R

/** Data-binding mapper of the card screen and its ad template (loaded from the root mapper). */
class CardScreenBinderMapper : DataBinderMapper() {

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.ec__layout_empty_screen -> EmptyScreenBinding(view)
            R.layout.es_content_ad_view -> CardScreenBinding(view)
            else -> null
        }

    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    /** The layout of a bound view, by the root tag its layout sets ("layout/<name>_0"). */
    override fun getLayoutId(tag: String?): Int = when (tag) {
        "layout/ec__layout_empty_screen_0" -> R.layout.ec__layout_empty_screen
        "layout/es_content_ad_view_0" -> R.layout.es_content_ad_view
        else -> 0
    }

    override fun convertBrIdToString(localId: Int): String? = null
}
