package app.ui.mvvm.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseRecyclerAdapter
import com.drakeet.multitype.MultiTypeAdapter

/**
 * The form of [ItemBindingAdapter] whose view holders bind a nullable item (`override fun bindData(data: Any?)`)
 * and name their base as `BaseBindingAdapter.BindingViewHolder(view)`; the holder reaches the items of the list it
 * is shown in as `adapter.dataList()`.
 */
abstract class OptionalItemBindingAdapter<T> : BaseRecyclerAdapter<T, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        val bindingHolder = holder as BindingViewHolder
        bindingHolder.bindData(item)
        bindingHolder.mBinding.executePendingBindings()
    }

    /** The items of the list [holder] is shown in. */
    class ShownItems(private val holder: RecyclerView.ViewHolder) {
        fun dataList(): List<Any> = (holder.bindingAdapter as MultiTypeAdapter).items
        val items: List<Any> get() = dataList()
    }

    abstract class BindingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mBinding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view)!!
        val binding: ViewDataBinding get() = mBinding
        val adapter: ShownItems get() = ShownItems(this)
        abstract fun bindData(data: Any?)
    }
}
