/*
 * Binding of the Wi-Fi detail page (wifi_fragment_detail): the toolbar header, the list of detail rows and the
 * connect / forget button.
 */
package com.vellafen.module.wifi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xhyandroidkl.ywqctstech.R;

public class SimpleMediaAdBinding extends ViewDataBinding {
    public final ToolbarHeader includeToolbar;
    public final RecyclerView recyclerView;
    public final TextView connectButton;

    public SimpleMediaAdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        includeToolbar = new ToolbarHeader(root.findViewById(R.id.wifi_detail_toolbar_container),
                root.findViewById(R.id.wifi_detail_toolbar));
        recyclerView = root.findViewById(R.id.wifi_detail_recycler);
        connectButton = root.findViewById(R.id.wifi_detail_connect_button);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    /** The page header: a frame holding the toolbar. */
    public static final class ToolbarHeader {
        public final FrameLayout toolbarContainer;
        public final Toolbar toolbar;

        ToolbarHeader(FrameLayout toolbarContainer, Toolbar toolbar) {
            this.toolbarContainer = toolbarContainer;
            this.toolbar = toolbar;
        }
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
