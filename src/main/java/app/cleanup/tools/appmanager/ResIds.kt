/*
 * Collects the app manager page's drawable, layout and view ids as compile-time constants, each
 * equal to its field in the app's R class. The page's code names them through DrawableIds,
 * LayoutIds and ViewIds.
 */
package app.cleanup.tools.appmanager

import com.xhyandroidkl.ywqctstech.R

/** Drawables of the app manager page. */
object DrawableIds {
    const val app_manager_back = R.drawable.app_manager_back
    const val app_manager_pop_up = R.drawable.app_manager_pop_up
    const val bg_pop_window = R.drawable.bg_pop_window
}

/** Layouts of the app manager page, its tabs and its sort popups. */
object LayoutIds {
    const val cleanup_fragment_app_manager_main = R.layout.cleanup_fragment_app_manager_main
    const val cleanup_app_manager_tab_item = R.layout.cleanup_app_manager_tab_item
    /**
     * One popup layout each for the size, use frequency and install time sort menus.
     */
    const val cleanup_app_manager_popup_window_app_size = R.layout.cleanup_app_manager_popup_window_app_size
    const val cleanup_app_manager_popup_window_use_frequency = R.layout.cleanup_app_manager_popup_window_use_frequency
    const val cleanup_app_manager_popup_window_install_time = R.layout.cleanup_app_manager_popup_window_install_time
}

/** View ids of the app manager page. */
object ViewIds {
    /**
     * Each constant copies an R field, so renaming or removing that id in the resources breaks the
     * build here rather than failing at run time.
     */
    const val title_layout = R.id.title_layout
    const val header_toolbar = R.id.header_toolbar
    const val viewPager = R.id.viewPager
    const val tabs = R.id.tabs
    const val search = R.id.search
    const val search_button = R.id.search_button
    const val search_close_button = R.id.search_close_button
    const val middle_text = R.id.middle_text
    const val unInstall_btn = R.id.unInstall_btn
    const val unInstall_btn_size = R.id.unInstall_btn_size
    const val tv = R.id.tv
    const val popup_item_checkbox = R.id.popup_item_checkbox
    const val btnOne = R.id.btnOne
    const val btnTwo = R.id.btnTwo
    const val popupList = R.id.popupList
}
