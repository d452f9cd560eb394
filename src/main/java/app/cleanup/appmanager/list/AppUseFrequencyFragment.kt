/*
 * Shows the shared set of DownloadInfo items in a RecyclerView and can re-sort it by downloaded
 * byte count. The CleanupState is scoped to the activity and fetched in onCreate, so it exists
 * before onActivityCreated registers its observers. Each emission of selectedItems builds a fresh
 * AppManagerAdapter over that same set and stores it in slot 1 of the state's items. Changes to
 * checkedState call refreshList, which reorders the set in place and redraws. The hint LiveData is
 * handed to a SearchObserver bound to this fragment.
 */
package app.cleanup.appmanager.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.CleanupLog
import app.cleanup.R
import app.cleanup.appmanager.AppManagerAdapter
import app.cleanup.state.CleanupState
import support.text.StringDecoder
import app.download.DownloadInfo
import oo00ooOo.o0000O.o0OOOoo

class AppUseFrequencyFragment : Fragment() {
    private lateinit var viewModel: CleanupState
    /**
     * Assigned only inside the selectedItems observer, so calling applySelection before the first
     * emission throws.
     */
    private lateinit var adapter: AppManagerAdapter
    private var recyclerView: RecyclerView? = null
    /**
     * Replaced by the view model's own set, so refreshList's in-place reordering changes the
     * object the adapter was built with.
     */
    private var selectedItems: MutableSet<DownloadInfo> = mutableSetOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.cleanup_item_app_manager_page_use_frequency,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.selectedItems.observe(viewLifecycleOwner, object : Observer<Set<DownloadInfo>> {
            override fun onChanged(selectedItems: Set<DownloadInfo>) {
                // Reads the LiveData's current value rather than the callback argument and throws
                // if that value is null.
                this@AppUseFrequencyFragment.selectedItems = viewModel.selectedItems.value!!
                recyclerView = view?.findViewById(R.id.rv_appList)
                adapter = AppManagerAdapter(this@AppUseFrequencyFragment.selectedItems, requireActivity(), false)
                // Overwrites slot 1 on every emission, so the shared state always holds the newest
                // adapter.
                viewModel.items[1] = adapter

                recyclerView?.layoutManager = LinearLayoutManager(requireContext())
                recyclerView?.adapter = adapter
                adapter.notifyDataSetChanged()
                adapter.setListener(object: AppManagerAdapter.OnItemCheckedListener {
                    override fun onItemChecked(position: Int) {
                        return
                    }

                })
            }
        })
        viewModel.checkedState.observe(viewLifecycleOwner, object : Observer<Map<Int, Boolean>> {
            override fun onChanged(checkedState: Map<Int, Boolean>) {
                // Both checks run on their own; if entries 1 and 2 are both true, refreshList runs
                // twice and the second call sets the final order.
                if (viewModel.checkedState.value?.get(1) == true) {
                    refreshList(StringDecoder.decode(byteArrayOf(), 230))
                }
                if (viewModel.checkedState.value?.get(2) == true) {
                    refreshList(o0OOOoo.oOoOO0(byteArrayOf(), 82))
                }

            }
        })
        val v: CleanupState = viewModel
        v.hint.observe(
            viewLifecycleOwner,
            SearchObserver<String>(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val searchText = activity?.findViewById<EditText>(R.id.search)!!
        val unInstallBtnSize = activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
        val unInstallBtn = activity?.findViewById<LinearLayout>(R.id.unInstall_btn)!!
        // Scoped to the activity, so sibling fragments get the same CleanupState instance.
        viewModel = ViewModelProvider(requireActivity())[CleanupState::class.java]
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Passes a new selection to the adapter and swaps its listener for one that ignores checks.
     */
    fun applySelection(selected: Set<DownloadInfo>) {
        CleanupLog.trackView(o0OOOoo.oOoOO0(byteArrayOf(), 126))
        adapter.updateApps(selected)
        adapter.setListener(NoOpItemListener())
    }
    // Re-sorts the current selection in place and redraws the list.
    private fun refreshList(order: String) {
        // An empty selection needs no sorting, so nothing is redrawn.
        if(selectedItems.isEmpty()) return
        // Any key that matches neither computed string leaves the order unchanged.
        when(order){
            o0OOOoo.oOoOO0(byteArrayOf(), 123)->{
                var biggestList: MutableList<DownloadInfo> = ArrayList()
                biggestList = selectedItems.sortedByDescending { it.downloadedBytes } as MutableList<DownloadInfo>
                // Clearing and re-adding keeps the sorted order only if the set preserves
                // insertion order: sizes 5, 20, 10 become 20, 10, 5.
                selectedItems.clear()
                selectedItems.addAll(biggestList)
                adapter.notifyDataSetChanged()
            }
            StringDecoder.decode(byteArrayOf(), 118)->{
                var smallestList: MutableList<DownloadInfo> = ArrayList()
                // Ascending counterpart, turning sizes 5, 20, 10 into 5, 10, 20.
                smallestList = selectedItems.sortedBy { it.downloadedBytes } as MutableList<DownloadInfo>
                selectedItems.clear()
                selectedItems.addAll(smallestList)
                adapter.notifyDataSetChanged()
            }
        }
    }
    companion object
}
