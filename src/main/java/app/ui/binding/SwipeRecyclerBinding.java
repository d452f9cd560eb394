/*
 * Abstract binding that keeps references to a swipe-refresh layout, a recycler view, a frame
 * layout and an included layout's binding for an empty state. Subclasses supply all of them
 * through the constructor, and the fields never change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.wifi.common.databinding.WifiIncludeBinding;

public abstract class SwipeRecyclerBinding extends ViewDataBinding {
    public final WifiIncludeBinding emptyState;
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public SwipeRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View emptyState, WifiIncludeBinding includeBinding, FrameLayout frameLayout,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // The emptyState field is filled from the includeBinding argument rather than from the
        // emptyState View argument, so callers reach the included views through that binding
        // object.
        this.emptyState = includeBinding;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
