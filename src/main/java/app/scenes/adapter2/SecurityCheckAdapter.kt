/*
 * Binds TypedRecord items to security check rows. The holder hands each record to the generated
 * binding's bindItem, then writes the row's adapter position back onto the same record as
 * startOffset.
 */
package app.scenes.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.model2.TypedRecord
import app.ui.mvvm.base.OptionalItemBindingAdapter as BaseBindingAdapter
import app.scenes.R
import app.scenes.databinding.SecurityCheckBinding

class SecurityCheckAdapter : BaseBindingAdapter<TypedRecord>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, container: ViewGroup): RecyclerView.ViewHolder {
        val view= inflater.inflate(R.layout.scenes_item_security_check, container, false)
        return SecurityCheckViewHolder(view)
    }

    inner class SecurityCheckViewHolder(view: View) : BindingViewHolder(view) {

        override fun bindData(data: Any?) {
            data as TypedRecord

            (binding as SecurityCheckBinding).bindItem(data)

            // This runs after bindItem, so that call still sees the old startOffset; a record
            // bound at index 3 ends with startOffset 3, or -1 if the holder has no position.
            data.startOffset=adapterPosition
        }
    }
}
