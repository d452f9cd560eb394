package app.news.ad

import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.appcompat.widget.refresh.recycler.XRecyclerView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Base of [NewsRefreshBinding]: the included error layout's binding, the refresh layout, its list and the root; no variables. */
abstract class BindingBase(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val rootBinding: NewsLayoutErrorBinding,
    @JvmField val refreshLayout: XSwipeRefreshLayout,
    @JvmField val refreshRecycler: XRecyclerView,
    @JvmField val rootView: ConstraintLayout
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
