/*
 * Turns a day count into a one-line footer row. onCreateViewHolder inflates the footer layout into
 * a HomeFooterViewHolder. bindData builds the line from the app name, a string returned by oOoOO0,
 * the count and the character '天'. It then passes that line to TextHighlighter with the count as
 * the term to color.
 */
package app.scenes.adapter2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.context.getResources2
import app.device2.TextHighlighter
import app.ui.mvvm.base.OptionalItemBindingAdapter as BaseBindingAdapter
import app.scenes.R
import app.scenes.databinding.HomeFooterBinding

class HomeFooterAdapter : BaseBindingAdapter<Int?>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, container: ViewGroup): RecyclerView.ViewHolder {
        val densView = inflater.inflate(R.layout.scenes_item_home_footer, container, false)
        return HomeFooterViewHolder(densView)
    }

    inner class HomeFooterViewHolder(view: View) : BindingViewHolder(view) {

        override fun bindData(data: Any?) {
            // The item must be a non-null Int, or this cast throws; after it, data is smart-cast
            // to Int.
            data as Int
            // The same string is appended to the text and given as the highlight term, so for 30
            // the term "30" matches the appended count.
            val protectedDays = data.toString()

            // App name, separator and day count, with the count drawn in the highlight color
            val coop = getResources2().getText(R.string.app_name)
                .toString() + oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 67).toString() + protectedDays.toString() + '天'
            (binding as HomeFooterBinding).footerText.text = TextHighlighter.highlightColor(
                coop,
                arrayOf(protectedDays),
                Color.parseColor(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 87))
            )
        }
    }
}
