package app.network.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.network.R

/** Binding of the splash ad's page (R.layout.open__layout_splash_ad): the container the ad goes into and the image shown until the ad is. */
class SimpleMediaAdBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {

    @JvmField
    val adContainer: FrameLayout = root.findViewById(R.id.splash_ad_container)

    @JvmField
    val imageView: ImageView = root.findViewById(R.id.splash_image)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}
}
