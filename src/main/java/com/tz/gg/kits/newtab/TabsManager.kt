/*
 * Keeps a host activity's tab bar and page pager in step. refreshTabs builds a fragment for each
 * switchable tab, keeps only the switchable tabs that have one, hands them to a lazily built
 * PageListAdapter, and binds a custom view and title to each TabLayout tab by position. Tab
 * selection, selectTab and the badge receiver all look tabs up through adapter.pages, so they
 * depend on a prior refresh. The badge receiver listens only between the ON_CREATE and ON_DESTROY
 * handlers, which register and unregister it with the local broadcast manager.
 */
package com.tz.gg.kits.newtab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.frame.base.ui.page.activity.HostActivity
import app.log.Logger
import app.tabs.ui.TabHost
import app.tabs.ui.TabNavigator
import app.holder.AppComponentHolder
import app.holder.Badgeable
import app.ui.pages.PageListAdapter
import app.util.format.message.LogFormatter as BuilderDecoder
import support.text.StringDecoder as ByteDecoder
import com.google.android.material.tabs.TabLayout
import lib.core.util.lazyinit.ArrayViews
import support.text.StringDecoder

/**
 * The activity supplies the fragment manager and the context for views and broadcasts. tabsView
 * supplies the tab list, the pager, the TabLayout and the final refresh.
 */
class TabsManager(val activity: HostActivity, val tabsView: TabHost) : LifecycleObserver {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 5)
        }
    }

    /**
     * Read only through the adapter getter, so the adapter is built from the activity's
     * supportFragmentManager the first time it is used.
     */
    val adapterLazy = ArrayViews.createLazy { PageListAdapter(activity.supportFragmentManager) }

    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        // A null tab is ignored. The tab's position indexes adapter.pages, so this relies on the
        // TabLayout order matching the list last passed to adapter.update.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            val newPosition = tab.position
            tabsView.setTab(newPosition, adapter.pages[newPosition])
        }
    }

    /**
     * This runs in three passes: it fills in missing fragments, filters the tabs to the
     * displayable ones, and then binds the adapter and the tab views.
     */
    fun refreshTabs() {
        Logger.info(StringDecoder.decode(byteArrayOf(), 88), StringDecoder.decode(byteArrayOf(), 154))
        val pages = tabsView.tabs
        // With no tabs it returns early, so the adapter and the tab views keep whatever an earlier
        // refresh set.
        if (pages.isNullOrEmpty()) {
            Logger.warn(
                ByteDecoder.decode(byteArrayOf(), 231),
                ByteDecoder.decode(byteArrayOf(), 32)
            )
            return
        }
        Logger.info(ByteDecoder.decode(byteArrayOf(), 198), StringDecoder.decode(byteArrayOf(), 205))
        // Create the fragment of every switchable tab that has none yet
        for (tabItem in pages) {
            if (!tabItem.isSwitchable()) {
                Logger.info(
                    StringDecoder.decode(byteArrayOf(), 89),
                    ByteDecoder.decode(byteArrayOf(), 102) + tabItem.title + StringDecoder.decode(
                        byteArrayOf(),
                        176
                    )
                )
                continue
            }
            // An existing fragment is reused, so repeated refreshes do not recreate pages.
            if (tabItem.fragment != null) {
                continue
            }
            // A ready fragment is preferred. Otherwise this blocks the calling thread until the
            // async source emits its first fragment. Any throwable leaves the fragment null, so
            // that tab is filtered out below instead of aborting the refresh.
            tabItem.fragment = try {
                tabItem.getFragment() ?: tabItem.createFragmentAsync()?.blockingFirst()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                null
            }
        }
        Logger.info(ByteDecoder.decode(byteArrayOf(), 36), StringDecoder.decode(byteArrayOf(), 230))
        // Only switchable tabs with a fragment are shown
        val displayPages = pages.toMutableList()
        val iterator = displayPages.iterator()
        while (iterator.hasNext()) {
            var hasFragment = false
            val next = iterator.next()
            if (next.isSwitchable()) {
                if (next.fragment != null) {
                    hasFragment = true
                }
            }
            if (!hasFragment) {
                iterator.remove()
            }
        }
        Logger.info(ByteDecoder.decode(byteArrayOf(), 241), ByteDecoder.decode(byteArrayOf(), 202) + displayPages.size)
        // The adapter is attached only once; later refreshes just update its pages.
        if (tabsView.viewPager.adapter == null) {
            tabsView.viewPager.adapter = adapter
        }
        adapter.update(displayPages)
        Logger.info(ByteDecoder.decode(byteArrayOf(), 92), ByteDecoder.decode(byteArrayOf(), 68) + tabsView.tabLayout.tabCount)
        // Each TabLayout tab i is paired with adapter.pages[i] by index.
        for (i in 0 until tabsView.tabLayout.tabCount) {
            var tabItem: TabLayout.Tab? = tabsView.tabLayout.getTabAt(i) ?: continue
            val t = adapter.pages[i]
            var view =
                AppComponentHolder.instance.viewModel.create(activity, tabItem!!, t) as View
            val s = ByteDecoder.decode(byteArrayOf(), 150)
            val builder = StringBuilder()
            BuilderDecoder.appendDecoded(byteArrayOf(), 4, builder, i)
            Logger.info(
                s,
                builder.append(StringDecoder.decode(byteArrayOf(), 179)).append(t.title).toString()
            )
            tabItem.setText(t.title)
            // The custom view replaces the default tab view. The badge receiver later looks for
            // Badgeable on this view.
            tabItem.customView = view
        }
        // This runs once, after every tab has its title and view.
        tabsView.refresh()
        Logger.info(ByteDecoder.decode(byteArrayOf(), 164), StringDecoder.decode(byteArrayOf(), 41))
    }

    /**
     * Registers for a single action. The receiver stays registered until the ON_DESTROY handler
     * removes it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Logger.info(StringDecoder.decode(byteArrayOf(), 87), ByteDecoder.decode(byteArrayOf(), 147))
        val filter = IntentFilter()
        filter.addAction(ByteDecoder.decode(byteArrayOf(), 112))
        LocalBroadcastManager.getInstance(activity).registerReceiver(badgeReceiver, filter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger.info(StringDecoder.decode(byteArrayOf(), 170), ByteDecoder.decode(byteArrayOf(), 21))
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(badgeReceiver)
    }

    /**
     * The id is matched against tab types by TabNavigator. When no tab matches, nothing is
     * selected.
     */
    fun selectTab(id: Int) {
        TabNavigator.getTabForType(tabsView.tabLayout, adapter.pages, id)?.select()
    }

    /**
     * A missing tab type or count extra reads as -1, and a missing visibility extra reads as
     * false.
     */
    val badgeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            val what = intent.action
            Logger.info(ByteDecoder.decode(byteArrayOf(), 139), ByteDecoder.decode(byteArrayOf(), 148) + what)
            when (what) {
                ByteDecoder.decode(byteArrayOf(), 151) -> {
                    val tabType = intent.getIntExtra(ByteDecoder.decode(byteArrayOf(), 253), -1)
                    val visible = intent.getBooleanExtra(StringDecoder.decode(byteArrayOf(), 248), false)
                    val count = intent.getIntExtra(ByteDecoder.decode(byteArrayOf(), 8), -1)
                    Logger.info(
                        StringDecoder.decode(byteArrayOf(), 201),
                        ByteDecoder.decode(byteArrayOf(), 127) + visible + StringDecoder.decode(
                            byteArrayOf(),
                            95
                        ) + count
                    )
                    // A positive count shows a numeric badge. Otherwise only the visibility flag
                    // is applied: count 3 calls setBadge(3), while a missing count (-1) calls
                    // setBadge(visible).
                    if (count > 0) {
                        val tab = TabNavigator.getTabForType(tabsView.tabLayout, adapter.pages, tabType)
                        if (tab == null) {
                            Logger.info(
                                StringDecoder.decode(byteArrayOf(), 175),
                                ByteDecoder.decode(byteArrayOf(), 147) + tabType
                            )
                        } else {
                            val tabView = tab.customView
                            // Tabs whose custom view is not Badgeable are left unchanged without
                            // any log entry.
                            if (tabView is Badgeable) {
                                tabView.setBadge(count)
                            }
                        }
                    } else {
                        val tab = TabNavigator.getTabForType(tabsView.tabLayout, adapter.pages, tabType)
                        if (tab == null) {
                            Logger.info(
                                StringDecoder.decode(byteArrayOf(), 31),
                                StringDecoder.decode(byteArrayOf(), 214) + tabType
                            )
                        } else {
                            val tabView = tab.customView
                            if (tabView is Badgeable) {
                                tabView.setBadge(visible)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every use of the adapter goes through this getter, so it is created lazily on first access.
     */
    val adapter: PageListAdapter
        get() = adapterLazy.value
}
