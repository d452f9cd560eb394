/*
 * Base binding for a layout with a tab strip and a view pager. The subclass maps the views and
 * passes them in, and this keeps the tab layout and pager as fields.
 */
package app.ui.binding.generated;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class AbstractTabPagerBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * The divider view is accepted here but not stored.
     */
    public AbstractTabPagerBinding(final Object dataBindingComponent, final View root,
                                   final int localFieldCount, final TabLayout tabLayout,
                                   final View vDivider, final ViewPager viewPager) {
        super(dataBindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
