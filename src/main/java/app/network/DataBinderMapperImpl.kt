/*
 * Maps the splash ad layout to its binding for the data-binding runtime. Only a single root view
 * of R.layout.open__layout_splash_ad gets a SimpleMediaAdBinding; every other request answers null
 * or 0.
 */
package app.network

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.network.databinding.SimpleMediaAdBinding

/** Data-binding mapper of the splash ad's page. */
class DataBinderMapperImpl : DataBinderMapper() {

    /**
     * The binding component is passed on, and any other layout id gives null.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        if (layoutId == R.layout.open__layout_splash_ad) SimpleMediaAdBinding(bindingComponent, view) else null

    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
