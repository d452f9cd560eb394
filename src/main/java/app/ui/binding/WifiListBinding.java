/*
 * Binding of the Wi-Fi list page (wifi_fragment_wifi_list): the page's toolbar (included header),
 * the pull-to-refresh list and the frame below it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.wifi.common.databinding.WifiIncludeBinding;
import com.xhyandroidkl.ywqctstech.R;

public class WifiListBinding extends SwipeRecyclerBinding {

    public WifiListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes the header view twice: once as a plain view and once wrapped in a Header binding
        // built over that same view. The frame, the list and the refresh layout follow.
        super(bindingComponent, root, 0, root.findViewById(R.id.wifi_list_header),
                new Header(bindingComponent, root.findViewById(R.id.wifi_list_header)),
                root.findViewById(R.id.wifi_list_frame),
                root.findViewById(R.id.wifi_list_recycler),
                root.findViewById(R.id.wifi_list_refresh));
        // Stores this binding under the library's dataBinding id on the root; Header does not tag
        // its own view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    /**
     * The layout has no variables, so nothing is ever marked dirty and executePendingBindings
     * finds no pass to run.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable is refused, whatever its id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    /** The page header: a frame holding the toolbar. */
    static class Header extends WifiIncludeBinding {
        Header(androidx.databinding.DataBindingComponent bindingComponent, View root) {
            // The header root is cast to FrameLayout, so the wifi_list_header view must be one, or
            // construction throws ClassCastException. The toolbar is looked up inside it.
            super(bindingComponent, root, 0, (FrameLayout) root, root.findViewById(R.id.wifi_list_toolbar));
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
        }
    }
}
