/*
 * Finds the icon and temperature views of an inflated weather_item_row once; callers fill them in,
 * since every data-binding hook here is empty.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of weather_item_row: icon and temperature of a weather list row. */
class RecycledItemBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Tags the root with this binding so the view can lead back to it.
        setRootTag(root)
    }

    val weatherIcon: ImageView = root.findViewById(R.id.weather_icon)
    val temperature: TextView = root.findViewById(R.id.temperature)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    companion object {
        /**
         * With attachToParent true and a parent, the inflater returns the parent, which then
         * becomes this binding's root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RecycledItemBinding =
            RecycledItemBinding(inflater.inflate(R.layout.weather_item_row, parent, attachToParent))
    }
}
