package core.ui.module.kits;

import com.xhyandroidkl.ywqctstech.R;

/** Layouts of the kits module (tab home page and bottom tab item). */
public final class AppComponentHolder {
    public static final int kits__layout_tab_home = R.layout.kits__layout_tab_home;
    public static final int kits_item_tab = R.layout.kits_item_tab;

    private AppComponentHolder() {
    }
}
