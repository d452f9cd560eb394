/*
 * Shows the selected DownloadInfo items in a RecyclerView and keeps that list in step with the
 * shared CleanupState. When selectedItems emits, the fragment takes the set as appItems, builds a
 * new AppManagerAdapter and stores it in slot 3 of viewModel.items, so other code can refresh it.
 * The checkedState flags at indexes 5 and 6 then re-sort the list through sortAppItems. Between
 * onStart and onStop a PackageChangeReceiver removes items that match incoming broadcasts. The
 * adapter exists only after the first selectedItems emission, so code that uses it depends on that
 * order.
 */
package app.cleaner.main.cleanup.appmanager.list

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.main.cleanup.R
import app.cleanup.appmanager.AppManagerAdapter
import app.download.DownloadInfo
import app.cleanup.state.CleanupState
import app.tracking.EventTracker
import java.util.function.Predicate
import app.receiver.ActionReceiver

class RecycledItemBinding : Fragment() {

    lateinit var viewModel: CleanupState
    lateinit var adapter: AppManagerAdapter
    var recyclerView: RecyclerView? = null
    lateinit var receiver: PackageChangeReceiver
    /**
     * Starts empty, so sortAppItems returns early before any adapter exists. The set from
     * mutableSetOf keeps insertion order, and the sort methods rely on that order to store a new
     * one.
     */
    var appItems: MutableSet<DownloadInfo> = mutableSetOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.cleanup_item_app_manager_page_install_time, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[CleanupState::class.java]


        // Each emission rebuilds the adapter and the layout manager and replaces slot 3 of
        // viewModel.items, so the previous adapter and its listener are dropped.
        viewModel.selectedItems.observe(viewLifecycleOwner, object : Observer<Set<DownloadInfo>> {
            override fun onChanged(downloads: Set<DownloadInfo>) {
                appItems = viewModel.selectedItems.value!!
                recyclerView = view?.findViewById(R.id.rv_appList)
                adapter = AppManagerAdapter(appItems, requireActivity(), true)
                viewModel.items[3] = adapter
                recyclerView?.layoutManager = LinearLayoutManager(requireContext())
                recyclerView?.adapter = adapter

                adapter.setListener(AppListClickListener())
            }
        })

        // Both flags may be true at once; the later call then runs last, so its order is the one
        // kept.
        viewModel.checkedState.observe(viewLifecycleOwner) {
            if (viewModel.checkedState.value?.get(5) == true) {
                sortAppItems(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 176))
            }
            if (viewModel.checkedState.value?.get(6) == true) {
                sortAppItems(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 179))
            }
        }
        viewModel.searchText.observe(viewLifecycleOwner, SearchTextListener<String>(this))
    }

    // Re-orders the shown items by the given sort key and refreshes the adapter
    fun sortAppItems(key: String) {
        // This check also protects the lateinit adapter, which is first set when selectedItems
        // emits.
        if (appItems.isEmpty()) return
        // A key matching neither string leaves the order unchanged. Each branch sorts into a list,
        // clears the set and re-adds the items in that order. For example, items B, A come back as
        // A, B under a comparator that puts A first.
        when (key) {
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 224) -> {
                var sorted: MutableList<DownloadInfo> = ArrayList()
                sorted = appItems.sortedWith(Session()) as MutableList<DownloadInfo>
                appItems.clear()
                appItems.addAll(sorted)
                adapter.updateApps(appItems)
            }
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 127) -> {
                var sorted: MutableList<DownloadInfo> = ArrayList()
                sorted = appItems.sortedWith(EntryComparator()) as MutableList<DownloadInfo>
                appItems.clear()
                appItems.addAll(sorted)
                adapter.updateApps(appItems)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! lookups throw NullPointerException when there is no activity or the activity
        // lacks either view.
        val searchBar = activity?.findViewById<EditText>(R.id.search)!!
        val btnSize = activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // A new receiver is made on each start, and onStop unregisters that same instance, so
        // broadcasts are handled only while the fragment is started.
        receiver = PackageChangeReceiver()
        val filter = IntentFilter()
        filter.addAction(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 50))
        filter.addAction(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 48))
        filter.addDataScheme(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 109))
        requireContext().registerReceiver(receiver, filter)
    }

    override fun onStop() {
        requireContext().unregisterReceiver(receiver)
        super.onStop()
    }

    /**
     * The adapter must already be set by a selectedItems emission, or the lateinit access throws.
     * This method also swaps the click listener.
     */
    fun submitAppItems(items: MutableSet<DownloadInfo>) {
        val TAG = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 126)
        EventTracker.trackView(TAG)
        adapter.updateApps(items)
        adapter.setListener(UpdatedListClickListener())
    }

    // Re-orders the given set in place by the given sort key
    fun sortSet(set: MutableSet<DownloadInfo>, key: String) {
        // Uses the same pattern as sortAppItems, but on the caller's set and without refreshing an
        // adapter, so the caller must pass the result on.
        if (set.isEmpty()) return
        when (key) {
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 78) -> {
                var sorted: MutableList<DownloadInfo> = ArrayList()
                sorted = set.sortedWith(ConfigRepository()) as MutableList<DownloadInfo>
                set.clear()
                set.addAll(sorted)
            }
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 35) -> {
                var sorted: MutableList<DownloadInfo> = ArrayList()
                sorted = set.sortedWith(CleanDialogFragment()) as MutableList<DownloadInfo>
                set.clear()
                set.addAll(sorted)
            }
        }
    }

    inner class PackageChangeReceiver : ActionReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            super.onReceive(context, intent)
            // A null intent or a null action ends handling.
            val action = intent?.action ?: return
            if (action == oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 7)) {
                val packageName = intent.dataString
                // removeIf drops every matching item. A null data string matches none, because the
                // prefixed title is never null.
                appItems.removeIf(DataUriPredicate(packageName))
                adapter.updateApps(appItems)
                // Notifies whatever adapter is in slot 3, which the observer set to adapter; a
                // null slot is skipped.
                viewModel.items[3]?.notifyDataSetChanged()
            }
        }

        // Matches the item whose prefixed title equals the intent's data string
        inner class DataUriPredicate(private val packageName: String?) : Predicate<DownloadInfo> {
            /**
             * An item titled foo matches only when the data string is that prefix string followed
             * directly by foo.
             */
            override fun test(downloadInfo: DownloadInfo): Boolean {
                return o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 226) +
                    downloadInfo.title == packageName
            }
        }
    }
    companion object
}
