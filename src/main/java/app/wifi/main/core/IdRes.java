/*
 * Re-exports view ids from the common dialog, the network menu dialog and the lottery views as
 * Java constants, so this package can name them through one class. The private constructor keeps
 * the class from being instantiated.
 */
package app.wifi.main.core;

import com.xhyandroidkl.ywqctstech.R;

/** View ids of the Wi-Fi module's dialog, card and menu layouts. */
public final class IdRes {
    public static final int common_content_tv = R.id.common_content_tv;
    public static final int common_title_tv = R.id.common_title_tv;
    public static final int item_dialog_menu_iv = R.id.item_dialog_menu_iv;
    public static final int item_dialog_menu_name_tv = R.id.item_dialog_menu_name_tv;
    public static final int lottery_tip_tv = R.id.lottery_tip_tv;
    public static final int lottery_wheel_lottie = R.id.lottery_wheel_lottie;
    public static final int menu_cancel_tv = R.id.menu_cancel_tv;
    public static final int menu_recycler = R.id.menu_recycler;
    public static final int menu_title_layout = R.id.menu_title_layout;

    private IdRes() {
    }
}
