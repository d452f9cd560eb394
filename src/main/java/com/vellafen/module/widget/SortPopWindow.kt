/*
 * Shows a focusable dropdown listing Setting entries, each drawn with a name and a check mark. The
 * constructor inflates the layout, registers SortItemAdapter for Setting rows, and sizes the
 * window. Row clicks and touches on the popup go to listeners that receive this window. Callers
 * fill the shared adapter's items before showing it.
 */
package com.vellafen.module.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.multi.MediaAdapter
import app.ui.mvvm.base.TypedItemBindingAdapter as BaseBindingAdapter
import app.cleanup.base.util.getAppResources
import app.cleanup.resources.Color
import app.cleanup.resources.Id
import app.cleanup.resources.Layout
import app.cleanup.resources.databinding.CleanDialogFragment
import app.config.model.Setting
import app.widget.SortItemClickListener
import app.widget.SortPopTouchListener
import app.framework.core.di.component.holder.AppComponentHolder

class SortPopWindow(val context: Context) : PopupWindow(context) {

    val adapter = MediaAdapter()
    var title: String = ""
    var recyclerView: RecyclerView? = null

    init {
        val view =
            LayoutInflater.from(context).inflate(Layout.cleanup_sort_pop_window, null)
        // May be null if the layout lacks this id; the let below then skips list setup.
        recyclerView = view.findViewById(Id.recycle_view)
        // Row clicks are reported with this popup, so the listener can act on the window.
        adapter.registerClass(Setting::class.java, SortItemAdapter().apply {
            onItemClickListener = SortItemClickListener(this@SortPopWindow)
        })
        recyclerView?.let { rcv ->
            rcv.apply {
                layoutManager = LinearLayoutManager(rcv.context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                adapter = this@SortPopWindow.adapter
            }
        }

        contentView = view
        // 136dp converted to pixels, rounded
        val resources = AppComponentHolder.baseAppComponent.context().resources
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.625, 136 × 2.625
        // = 357, plus 0.5 is 357.5, which truncates to 357.
        width = (resources.displayMetrics.density * 136.0f + 0.5f).toInt()
        setBackgroundDrawable(ColorDrawable())
        isOutsideTouchable = true
        isFocusable = true
        // Every touch on the popup is first offered to this listener with the window itself.
        setTouchInterceptor(SortPopTouchListener(this))
    }

    class SortItemAdapter : BaseBindingAdapter<Setting>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
            val view = inflater.inflate(Layout.cleanup_sort_item, group, false)
            return SortItemViewHolder(view)
        }

        inner class SortItemViewHolder(view: View) : BindingViewHolder(view) {
            init {
                // The position is read at click time, so it matches the row's current place; with
                // no listener set, the click does nothing.
                view.setOnClickListener {
                    onItemClickListener?.onItemClick(
                        it,
                        layoutPosition,
                        adapter.items[layoutPosition] as Setting
                    )
                }
            }

            /**
             * Both branches set the color and the check image, so a recycled row never keeps the
             * state of an earlier item. INVISIBLE keeps the check's space, so names stay aligned
             * whether or not they are enabled.
             */
            override fun bindData(data: Setting) {
                (binding as CleanDialogFragment).nameText.text = data.name
                if (data.enabled) {
                    (binding as CleanDialogFragment).nameText.setTextColor(
                        ResourcesCompat.getColor(
                            getAppResources(),
                            Color.cleanup_junk_health,
                            null
                        )
                    )
                    (binding as CleanDialogFragment).checkImage.visibility = View.VISIBLE
                } else {
                    (binding as CleanDialogFragment).nameText.setTextColor(
                        ResourcesCompat.getColor(
                            getAppResources(),
                            Color.cleanup_subtitle,
                            null
                        )
                    )
                    (binding as CleanDialogFragment).checkImage.visibility = View.INVISIBLE
                }

            }
        }
    }
}
