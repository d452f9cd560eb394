/*
 * Runs the app-manager screen as an activity: a two-page ViewPager linked to a TabLayout, a search
 * field, an uninstall button and a sort popup for each tab. onCreate finds the views, gets a
 * CleanupState view model, observes its LiveData and hands `this` to listener objects, so those
 * listeners can reach the public fields and methods declared here. The tabs get custom views
 * holding a title and a sort icon; setTabIcon swaps that view later, and showSortPopup opens a
 * radio-button popup whose initial choice comes from the view model's checkedState map. onCreate
 * must run before setTabIcon or showSortPopup, because both use fields that onCreate initialises.
 */
package zi.r.go

import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.cleanup.common.context.ContextHolder
import app.cleanup.tools.appmanager.DrawableIds
import app.cleanup.tools.appmanager.LayoutIds
import app.cleanup.tools.appmanager.ViewIds
import app.cleanup.state.CleanupState
import app.logging.Logger
import app.cleanup.appmanager.CleanupPagerAdapter
import app.cleanup.tools.appmanager.ui.list.AppListFragment
import app.cleanup.appmanager.list.BooleanObserver
import app.cleanup.appmanager.list.ClearSearchClickListener
import app.cleanup.tools.appmanager.ui.list.ConnectingCoroutine
import app.cleanup.appmanager.list.FinishOnClickListener
import app.cleanup.appmanager.list.FocusExpandListener
import app.cleanup.appmanager.list.HintVisibilityListener
import app.cleanup.appmanager.list.InstallTimeFragment
import app.cleanup.appmanager.list.MapObserver
import app.cleanup.appmanager.list.MenuCheckListener
import app.cleanup.appmanager.list.PopupDismissListener
import app.cleanup.appmanager.list.TabActionClickListener
import app.cleanup.appmanager.list.TabSelectedListener
import support.text.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import oo00ooOo.o0000O.o0OOOoo

/**
 * The route annotation registers this class with ARouter under the given path; the class itself is
 * an AppCompatActivity.
 */
@Route(path = "/cl/fragment/app_manager")
class AppManagerFragment : AppCompatActivity() {

    private lateinit var titleLayout: LinearLayout
    private lateinit var toolbar: Toolbar
    /**
     * Nullable, so every use below goes through safe calls and does nothing if the layout lacks
     * the view.
     */
    private var tabLayout: TabLayout? = null
    /**
     * Public lateinit views so that objects holding this activity can reach them; reading them
     * before onCreate throws.
     */
    lateinit var searchInput: EditText
    lateinit var searchButton: ImageView
    lateinit var searchCloseButton: ImageView
    lateinit var middleTextLayout: LinearLayout
    lateinit var sizeText: TextView
    private lateinit var uninstallButton: LinearLayout

    var viewPager: ViewPager? = null
    lateinit var pagerAdapter: CleanupPagerAdapter
    private lateinit var fragments: ArrayList<Fragment>

    lateinit var viewModel: CleanupState

    /**
     * Replaced with a new instance on each showSortPopup call; this class never dismisses the
     * previous one.
     */
    var popupWindow: PopupWindow? = null
    /**
     * firstTab and secondTab are set at the end of onCreate from tabs 0 and 1; showSortPopup
     * anchors to them and sizes its width from firstTab.
     */
    private lateinit var firstTab: TabLayout.TabView
    private lateinit var secondTab: TabLayout.TabView
    private lateinit var anchorTab: TabLayout.TabView

    /**
     * On ACTION_DOWN (action 0), hides the soft keyboard when a focused EditText exists and the
     * touch lands outside its on-screen rectangle; the event is always passed on to super
     * afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == 0) {
            val focusedView = this.currentFocus
            var shouldHide = false

            // The `is` check also rejects null, so shouldHide stays false unless an EditText has
            // focus.
            if (focusedView != null && focusedView is EditText) {
                val location = intArrayOf(0, 0)
                focusedView.getLocationInWindow(location)
                // location[0] is the horizontal window coordinate and location[1] the vertical
                // one; the bounds below combine them with width and height.
                val y = location[0]
                val x = location[1]
                val bottom: Int = x + focusedView.height
                val right: Int = y + focusedView.width

                // Strict comparisons, so a touch exactly on an edge counts as outside. Example:
                // view at (40, 300), size 600x120, gives x 40..640 and y 300..420; a touch at
                // (100, 500) is outside and hides the keyboard.
                if (ev.x > y && ev.x < right && ev.y > x && ev.y < bottom) {
                    shouldHide = false
                } else {
                    shouldHide = true
                }
            }

            if (shouldHide) {
                hideKeyboard(focusedView?.windowToken)
            }
        }

        return super.dispatchTouchEvent(ev)
    }


    /**
     * A null token does nothing. The service name comes from o0OOOoo.oOoOO0; a null service throws
     * NullPointerException. HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it
     * explicitly.
     */
    fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im = this.getSystemService(o0OOOoo.oOoOO0(byteArrayOf(), 69))
                ?: throw NullPointerException(
                    StringDecoder.decode(byteArrayOf(), 226)
                )
            (im as InputMethodManager).hideSoftInputFromWindow(
                token,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.cleanup_fragment_app_manager_main)

        val window: Window = this.window
        // A transparent status bar plus the LAYOUT_FULLSCREEN and LAYOUT_STABLE flags lets the
        // layout draw behind the status bar.
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = option
        // From API 28, SHORT_EDGES lets content extend into a display cutout on the short edges;
        // the attributes are assigned back because changing the copy alone does not apply it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        titleLayout = this.findViewById(ViewIds.title_layout)
        toolbar = this.findViewById(ViewIds.header_toolbar)
        viewPager = this.findViewById(ViewIds.viewPager)
        tabLayout = this.findViewById(ViewIds.tabs)
        searchInput = this.findViewById(ViewIds.search)
        searchButton = this.findViewById(ViewIds.search_button)
        searchCloseButton = this.findViewById(ViewIds.search_close_button)
        middleTextLayout = this.findViewById(ViewIds.middle_text)
        uninstallButton = this.findViewById(ViewIds.unInstall_btn)
        sizeText = this.findViewById(ViewIds.unInstall_btn_size)
        uninstallButton = this.findViewById(ViewIds.unInstall_btn)

        // Scoped to this activity, so the same CleanupState instance survives configuration
        // changes.
        viewModel = ViewModelProvider(this).get(
            CleanupState::class.java
        )

        // All three observers are bound to this activity's lifecycle and stop receiving updates
        // when it is destroyed.
        viewModel.summary.observe(this, HintVisibilityListener(this))
        viewModel.checkedState.observe(this, MapObserver.INSTANCE)
        viewModel.expanded.observe(this, BooleanObserver.INSTANCE)

        titleLayout.setBackgroundResource(android.R.color.transparent)
        toolbar.navigationIcon = ContextHolder.getAppResources()
            .getDrawable(DrawableIds.app_manager_back, null)
        toolbar.setNavigationOnClickListener(FinishOnClickListener(this))
        toolbar.setTitleTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 5)))
        toolbar.title =
            StringDecoder.decode(byteArrayOf(), 62)
        searchInput.onFocusChangeListener = FocusExpandListener(this)
        searchCloseButton.setOnClickListener(ClearSearchClickListener(this))
        // Passed to addTextChangedListener, so it receives every text change in the search field.
        searchInput.addTextChangedListener(ConnectingCoroutine(this))
        uninstallButton.setOnClickListener(TabActionClickListener(this))

        // Three titles are added and the first is then removed, leaving two: one for each page
        // added below.
        val tabTitles = ArrayList<String>()
        tabTitles.add(
            o0OOOoo.oOoOO0(byteArrayOf(), 237)
        )
        tabTitles.add(
            o0OOOoo.oOoOO0(byteArrayOf(), 199)
        )

        tabTitles.add(
            StringDecoder.decode(byteArrayOf(), 230)
        )


        tabTitles.removeAt(0)

        // i1 counts down from size to 1, so the index size - i1 runs 0, 1, and so on in list
        // order. The tab is selected only when tabCount is 0, which is true for the first tab
        // added.
        var i1 = tabTitles.size
        while (i1 > 0) {
            tabLayout?.newTab()?.setText(tabTitles[tabTitles.size - i1])?.let { tabLayout?.addTab(it, tabLayout?.tabCount == 0) }
            i1--
        }


        val id: Int = DrawableIds.app_manager_pop_up

        // Replaces each tab's default view with an inflated one holding the title and the pop-up
        // sort icon.
        for (i in 0 until tabTitles.size) {
            val customTab = LayoutInflater.from(this)
                .inflate(LayoutIds.cleanup_app_manager_tab_item, null)
            val tabText = customTab.findViewById<TextView>(ViewIds.tv)
            val sortIcon = customTab.findViewById<ImageView>(ViewIds.popup_item_checkbox)
            tabText.text = tabTitles[i]
            sortIcon.background = resources.getDrawable(id)
            tabLayout?.getTabAt(i)?.apply {
                this.customView = customTab
            }
        }
        // The `!!` throws if tabLayout is missing or has fewer than two tabs.
        firstTab = tabLayout?.getTabAt(0)?.view!!
        secondTab = tabLayout?.getTabAt(1)?.view!!
        fragments = ArrayList()
        // Page order matches tab order: index 0 is AppListFragment and index 1 is
        // InstallTimeFragment.
        fragments.add(AppListFragment())
        fragments.add(InstallTimeFragment())
        pagerAdapter = CleanupPagerAdapter(supportFragmentManager, fragments)
        viewPager?.adapter = pagerAdapter
        viewPager?.currentItem = 0
        // With only two pages, a limit of 3 keeps both fragments alive, so neither is rebuilt when
        // the user swipes between them.
        viewPager?.offscreenPageLimit = 3
        // Keeps the tab indicator in step with swipes; the reverse direction is handled by
        // TabSelectedListener.
        viewPager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout?.addOnTabSelectedListener(TabSelectedListener(this))
    }

    /**
     * Builds the same two-entry list (three added, first removed), so position must be 0 or 1 or
     * tabTitles[position] throws IndexOutOfBoundsException. A fresh custom view with iconRes as
     * the icon background replaces the tab's current one.
     */
    fun setTabIcon(iconRes: Int, position: Int) {
        val tabTitles = ArrayList<String>()
        tabTitles.add(StringDecoder.decode(byteArrayOf(), 178))
        tabTitles.add(StringDecoder.decode(byteArrayOf(), 60))
        tabTitles.add(o0OOOoo.oOoOO0(byteArrayOf(), 113))
        tabTitles.removeAt(0)

        val customTab = LayoutInflater.from(this)
            .inflate(LayoutIds.cleanup_app_manager_tab_item, null)
        val tabText = customTab.findViewById<TextView>(ViewIds.tv)
        val sortIcon = customTab.findViewById<ImageView>(ViewIds.popup_item_checkbox)
        sortIcon.background = resources.getDrawable(iconRes)
        tabText.text = tabTitles[position]
        // Clear the old custom view before attaching the new one
        tabLayout?.getTabAt(position)?.customView = null
        tabLayout?.getTabAt(position)?.customView = customTab
    }

    /**
     * The two matched type values pick their own popup layouts; any other value falls back to the
     * install-time layout.
     */
    fun showSortPopup(type: String) {
        val inflater = LayoutInflater.from(this)
        val layoutId = when (type) {
            o0OOOoo.oOoOO0(byteArrayOf(), 191) -> LayoutIds.cleanup_app_manager_popup_window_app_size
            o0OOOoo.oOoOO0(byteArrayOf(), 23) -> LayoutIds.cleanup_app_manager_popup_window_use_frequency
            else -> LayoutIds.cleanup_app_manager_popup_window_install_time
        }
        val popupView = inflater.inflate(layoutId, null)
        val firstButton = popupView.findViewById<RadioButton>(ViewIds.btnOne)
        val secondButton = popupView.findViewById<RadioButton>(ViewIds.btnTwo)

        // Restore the checked option stored for this sort type
        when (type) {
            StringDecoder.decode(byteArrayOf(), 23) -> {
                // Comparing with `== true` treats a null map or a missing key as unchecked. One
                // type reads keys 3 and 4, another reads 1 and 2, and any other type reads 5 and
                // 6.
                if (viewModel.checkedState.value?.get(3) == true) {
                    firstButton.isChecked = true
                }
                if (viewModel.checkedState.value?.get(4) == true) {
                    secondButton.isChecked = true
                }
            }
            StringDecoder.decode(byteArrayOf(), 126) -> {
                if (viewModel.checkedState.value?.get(1) == true) {
                    firstButton.isChecked = true
                }
                if (viewModel.checkedState.value?.get(2) == true) {
                    secondButton.isChecked = true
                }
            }
            else -> {
                if (viewModel.checkedState.value?.get(5) == true) {
                    firstButton.isChecked = true
                }
                if (viewModel.checkedState.value?.get(6) == true) {
                    secondButton.isChecked = true
                }
            }
        }

        val group = popupView.findViewById<RadioGroup>(ViewIds.popupList)
        // The width is the first tab's width plus 100 pixels and the height is a fixed 200 pixels,
        // whichever tab anchors the popup.
        val width = firstTab.width + 100
        popupWindow = PopupWindow(popupView, width, 200)
        // A background drawable together with isOutsideTouchable lets a touch outside the popup
        // dismiss it.
        popupWindow!!.setBackgroundDrawable(resources.getDrawable(DrawableIds.bg_pop_window))
        popupWindow!!.isOutsideTouchable = true

        // Only these three type values show the popup; for any other value it is built and given
        // listeners but never displayed.
        when (type) {
            StringDecoder.decode(byteArrayOf(), 203) -> popupWindow!!.showAsDropDown(firstTab, 0, 0)
            StringDecoder.decode(byteArrayOf(), 124) -> popupWindow!!.showAsDropDown(anchorTab, 0, 0)
            StringDecoder.decode(byteArrayOf(), 46) -> popupWindow?.showAsDropDown(secondTab, 0, 0)
        }

        // MenuCheckListener and PopupDismissListener receive the type, so they can tell which sort
        // popup produced the event.
        group.setOnCheckedChangeListener(MenuCheckListener(this, type))
        popupWindow?.setOnDismissListener(PopupDismissListener(this, type))
    }

    /**
     * Re-checks on every resume, so a change made while the activity was paused is picked up. It
     * asks AppOpsManager about an operation for this app's own uid and package.
     */
    override fun onResume() {
        super.onResume()
        val tag = o0OOOoo.oOoOO0(byteArrayOf(), 121)
        val prefix = StringDecoder.decode(byteArrayOf(), 1)
        val appOps = getSystemService(StringDecoder.decode(byteArrayOf(), 213))
            ?: throw NullPointerException(o0OOOoo.oOoOO0(byteArrayOf(), 67))
        val mode = (appOps as AppOpsManager).checkOpNoThrow(
            o0OOOoo.oOoOO0(byteArrayOf(), 57),
            Process.myUid(),
            packageName
        )
        // In default mode the manifest permission decides
        val permitted = if (mode == AppOpsManager.MODE_DEFAULT) {
            checkCallingOrSelfPermission(o0OOOoo.oOoOO0(byteArrayOf(), 205)) == PackageManager.PERMISSION_GRANTED
        } else {
            mode == AppOpsManager.MODE_ALLOWED
        }
        // Appending the Boolean to the prefix writes "true" or "false" to the log.
        Logger.log(tag, prefix + permitted)
    }

    companion object {
        /**
         * The value 0 equals the page index that onCreate selects first.
         */
        const val DEFAULT_INDEX = 0
    }
}
