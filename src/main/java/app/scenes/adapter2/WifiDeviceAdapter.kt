/*
 * Lists Wi-Fi devices from StringPair items, showing only the second string of each pair in the
 * row's name text.
 */
package app.scenes.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.model2.StringPair
import app.ui.mvvm.base.OptionalItemBindingAdapter as BaseBindingAdapter
import app.scenes.R
import app.scenes.databinding.WifiDeviceBinding

class WifiDeviceAdapter : BaseBindingAdapter<StringPair>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, container: ViewGroup): RecyclerView.ViewHolder {
        val normalView = inflater.inflate(R.layout.scenes_item_wifi_device, container, false)
        return WifiDeviceViewHolder(normalView)
    }

    inner class WifiDeviceViewHolder(view: View) : BindingViewHolder(view) {

        override fun bindData(data: Any?) {
            // Any item that is not a StringPair makes this cast throw; the pair's first string is
            // never shown.
            data as StringPair

            (binding as WifiDeviceBinding).nameText.text = data.second
        }
    }
}
