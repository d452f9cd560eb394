/*
 * Lists the entries of AppDataRepository.appMap that are not completed, showing their count and
 * total size and keeping them in step with package broadcasts. loadAppList builds the list on an
 * IO thread behind a loading dialog, then pushes a filtered set into the activity-scoped
 * CleanupState.selectedItems. The selectedItems observer rebuilds the adapter and totals, and the
 * checkedState observer reorders the set by lastModified(). Views are looked up in the activity in
 * onCreate and the ViewModel is bound in onActivityCreated, so both must run before onResume, the
 * observers or the receiver touch them.
 */
package app.cleanup.appmanager.list

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.console.report.AppProxy
import app.cleanup.R
import app.cleanup.appmanager.AppManagerAdapter
import app.cleanup.report.EventHelper
import app.cleanup.state.CleanupState
import support.text.StringDecoder as StringByte
import app.console.report.DeviceInfo
import app.log.Logger
import app.download.AppDataRepository
import app.download.DownloadInfo
import app.receiver.ActionReceiver
import com.vellafen.module.cleanup.ui.appManager.widget.AppManagerLoadingDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import support.text.StringDecoder
import java.util.ArrayList
import java.util.function.Predicate

class AppManagerFragment : Fragment() {
    /**
     * Rebuilt on every selectedItems change; refreshList, sortSelection and the receiver's removal
     * path need it assigned first.
     */
    lateinit var adapter: AppManagerAdapter
    /**
     * Found in the activity layout in onCreate, not in this fragment's view.
     */
    lateinit var occupyView: TextView
    lateinit var softNumberView: TextView
    /**
     * Looked up again in the fragment's own view on every selectedItems change.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Created on the first load and reused by later loads.
     */
    var loadingDialog: AppManagerLoadingDialog? = null
    lateinit var viewModel: CleanupState
    /**
     * Registered once in onStart and unregistered in onDestroy.
     */
    lateinit var packageReceiver: PackageChangeReceiver
    /**
     * Set after the first load so that onResume does not start a second one.
     */
    var initialized = false


    companion object {
        @JvmField
        val INITIAL_TAB = 0
    }

    lateinit var searchView: EditText


    /**
     * After the first selectedItems change this is the same set object the LiveData holds, so the
     * in-place sorts and removals below change the ViewModel's value too; it is insertion-ordered,
     * which is what lets clear-then-addAll keep a sorted order.
     */
    var selectedApps: MutableSet<DownloadInfo> = mutableSetOf()

    /**
     * Runs the load on Schedulers.io(); results reach selectedApps on the main thread and
     * completion publishes them.
     */
    @SuppressLint("CheckResult")
    fun loadAppList() {
        Logger.info(StringByte.decode(byteArrayOf(), 143), StringByte.decode(byteArrayOf(), 189))


        Observable.create(object : ObservableOnSubscribe<List<DownloadInfo>> {
            override fun subscribe(emitter: ObservableEmitter<List<DownloadInfo>>) {
                val context = requireContext()
                AppDataRepository.loadApps(context)
                val appContext = requireContext()

                // appMap is read after loading; if it is still empty a second load is tried with
                // the same context.
                val appMap = AppDataRepository.appMap
                if (appMap.isEmpty()) {
                    AppDataRepository.loadApps(appContext)
                }
                val appLis = mutableListOf<DownloadInfo>()


                // 应用列表
                val appListMap = mutableMapOf<String, DownloadInfo>()

                // Only entries whose isCompleted is false are kept.
                appMap.forEach {
                    if (!it.value.isCompleted) {
                        appListMap[it.key] = it.value
                    }
                }

                appLis.addAll(appListMap.values)



                // A single emission followed by completion, so the onNext handler fills
                // selectedApps once before the completion handler publishes it.
                emitter.onNext(appLis)
                emitter.onComplete()
            }
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).doOnSubscribe {
            if (loadingDialog == null) {
                loadingDialog = AppManagerLoadingDialog(requireContext())
            }
            loadingDialog?.apply {
                // The dialog cannot be dismissed by the user; only doFinally closes it.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                loadingImage.clearAnimation()
                loadingImage.startAnimation(rotateAnimation)
                show()
            }
        }.doFinally {
            // doFinally can run off the main thread, so dismissal is posted to the UI thread; with
            // no activity attached the dialog is left showing.
            activity?.runOnUiThread {
                loadingDialog?.dismiss()
            }
        }.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe({
            // Replaces the contents rather than the set, keeping any alias held elsewhere.
            selectedApps.clear()
            selectedApps.addAll(it)
        }, ErrorConsumer, {
            // 排除本应用
            viewModel.selectedItems.setValue(selectedApps.filterNot {
                // Besides this app, entries with lastModified() of 0 are dropped; five loaded
                // entries with one of each are published as three.
                it.title == DeviceInfo.getPackageName() || it.lastModified() == 0L
            }.toMutableSet())
        })
    }



    /**
     * Errors are ignored; after an error the completion handler does not run, so selectedItems
     * keeps its previous value.
     */
    object ErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }

    /**
     * Registered on expanded and does nothing when the value changes.
     */
    object BooleanObserver : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
        }
    }

    /**
     * The ViewModel comes from the activity, so its state is shared with anything else using the
     * same activity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModelProvider = ViewModelProvider(requireActivity())
        val get = viewModelProvider.get(CleanupState::class.java)
        viewModel = get as CleanupState
        viewModel.apply {
            selectedItems.observe(viewLifecycleOwner, object : Observer<MutableSet<DownloadInfo>> {
            override fun onChanged(value: MutableSet<DownloadInfo>) {
                // Takes the set from the LiveData through o00O0oOoValue, which throws if the value
                // is null.
                this@AppManagerFragment.selectedApps = viewModel.selectedItems.o00O0oOoValue()
                recyclerView = view?.findViewById(R.id.rv_appList)
                adapter = AppManagerAdapter(
                    selectedApps, requireActivity(), true
                )
                softNumberView.text = this@AppManagerFragment.selectedApps.size.toString()
                occupyView.text = Formatter.formatShortFileSize(
                    requireContext(), adapter.totalSize.toLong()
                )
                // Stored at index 2 so the package receiver can notify the same adapter.
                viewModel.items[2] = adapter
                recyclerView?.layoutManager = LinearLayoutManager(requireContext())
                recyclerView?.adapter = adapter
                adapter.notifyDataSetChanged()
                adapter.listener = AppSizeListener()
                if (selectedApps.isNotEmpty()) {
                    // Clearing the map in place does not notify checkedState observers;
                    // setItemChecked then marks 3.
                    viewModel.checkedState.value?.clear()
                    viewModel.setItemChecked(3, true)
                }
            }
        })
            checkedState.observe(viewLifecycleOwner, object : Observer<Map<Int, Boolean>> {
                override fun onChanged(value: Map<Int, Boolean>) {
                    // Keys 3 and 4 choose the sort; if both are true both sorts run and the second
                    // order is the one left.
                    if (viewModel.checkedState.value?.get(3) == true) {
                        sortSelection(StringByte.decode(byteArrayOf(), 31))
                    }
                    if (viewModel.checkedState.value?.get(4) == true) {
                        sortSelection(StringDecoder.decode(byteArrayOf(), 147))
                    }
                }
            })
            expanded.observe(viewLifecycleOwner, BooleanObserver)
        }

        // The first load; initialized then stops onResume from repeating it.
        loadAppList()
        initialized = true
    }

    private fun <T> androidx.lifecycle.LiveData<T>.o00O0oOoValue(): T = value!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each !! throws if the activity is missing or its layout lacks the view.
        searchView = activity?.findViewById<EditText>(R.id.search)!!

        activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!

        softNumberView =
            activity?.findViewById<TextView>(R.id.soft_number)!!

        occupyView =
            activity?.findViewById<TextView>(R.id.occupy)!!

        activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.cleanup_item_app_manager_page_app_size, container, false)
    }

    override fun onDestroy() {
        // Pairs with the single registration in onStart.
        requireContext().unregisterReceiver(packageReceiver)


        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The observer is tied to the activity's lifecycle, and a new FilterChangeListener is
        // added on each resume.
        viewModel.hint.observe(requireActivity(), FilterChangeListener(this))
        if (!initialized) {
            loadAppList()
        }

        if (viewModel.expanded.value == true) {
            // Clears the search text while expanded is true.
            searchView.setText("")
        }
    }

    override fun onStart() {
        super.onStart()

        // 只注册一次，由 onDestroy 注销
        if (::packageReceiver.isInitialized) {
            return
        }
        packageReceiver = PackageChangeReceiver()
        val filter = IntentFilter()
        filter.addAction(StringByte.decode(byteArrayOf(), 10))
        filter.addAction(StringDecoder.decode(byteArrayOf(), 203))
        // With a data scheme set, only intents carrying matching data reach the receiver.
        filter.addDataScheme(StringDecoder.decode(byteArrayOf(), 19))
        requireContext().registerReceiver(packageReceiver, filter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Inner class, so it reads and changes the fragment's set, adapter and views directly.
     */
    inner class PackageChangeReceiver : ActionReceiver() {

        inner class PackageNamePredicate(private val dataString: String?) :
            Predicate<DownloadInfo> {
            override fun test(item: DownloadInfo): Boolean {
                // Matches an entry when the decoded prefix followed by its title equals the
                // intent's data string.
                return StringByte.decode(byteArrayOf(), 51) + item.title == dataString
            }
        }
        override fun onReceive(context: Context, intent: Intent?) {
            super.onReceive(context, intent)
            // The first action reloads the whole list.
            if (intent != null && intent.action == StringDecoder.decode(byteArrayOf(), 79)) {
                intent.dataString
                loadAppList()
            }
            // The second action marks the first matching entry false in packageStates, then
            // removes every match and refreshes the counts.
            if (intent != null && intent.action == StringByte.decode(byteArrayOf(), 8)) {
                val packageName = intent.dataString
                for (app in selectedApps) {
                    if (StringDecoder.decode(byteArrayOf(), 170) + app.title == packageName) {
                        viewModel.packageStates[app.title] = false
                        adapter.notifyAdapter()
                        break
                    }
                }
                // removeIf drops every entry that matches, not just the first one found by the
                // loop above.
                selectedApps.removeIf(PackageNamePredicate(packageName))
                adapter.updateApps(selectedApps)
                // This is the adapter stored by the selectedItems observer, notified a second time
                // after updateApps.
                viewModel.items[2]
                    ?.notifyDataSetChanged()
                softNumberView.text = this@AppManagerFragment.selectedApps.size.toString()
                occupyView.text = Formatter.formatShortFileSize(
                    requireContext(), adapter.totalSize.toLong()
                )
            }
        }
    }

    /**
     * Logs an event, shows the given set, and swaps the adapter's listener for a RefreshListener.
     */
    fun refreshList(item: Set<DownloadInfo>) {
        EventHelper.onEvent(StringDecoder.decode(byteArrayOf(), 126))
        adapter.updateApps(item)
        adapter.listener = RefreshListener()
    }


    /**
     * Reorders selectedApps in place by lastModified(): values 30, 10, 20 become 30, 20, 10 for
     * the first order and 10, 20, 30 for the second; an empty set or an unmatched order leaves it
     * unchanged.
     */
    private fun sortSelection(order: String) {
        if (selectedApps.isNotEmpty()) {
            when (order) {
                StringDecoder.decode(byteArrayOf(), 211) -> {
                    var sortedList: MutableList<DownloadInfo> = ArrayList()
                    sortedList = selectedApps.sortedByDescending { it.lastModified() } as MutableList<DownloadInfo>
                    selectedApps.clear()
                    selectedApps.addAll(sortedList)
                    viewModel.expanded
                    adapter.updateApps(selectedApps)
                }
                StringDecoder.decode(byteArrayOf(), 220) -> {
                    var sortedList: MutableList<DownloadInfo> = ArrayList()
                    sortedList = selectedApps.sortedBy { it.lastModified() } as MutableList<DownloadInfo>
                    selectedApps.clear()
                    selectedApps.addAll(sortedList)
                    adapter.updateApps(selectedApps)
                }
            }
        }
    }


    /**
     * Same reordering as sortSelection on the given set, but the adapter is not updated, so the
     * caller must refresh the view itself.
     */
    fun sortItems(apps: MutableSet<DownloadInfo>, order: String) {

        if (apps.isNotEmpty()) {
            when (order) {
                StringByte.decode(byteArrayOf(), 0) -> {
                    var sortedList: MutableList<DownloadInfo> = ArrayList()
                    sortedList = apps.sortedByDescending { it.lastModified() } as MutableList<DownloadInfo>
                    apps.clear()
                    apps.addAll(sortedList)
                }
                StringByte.decode(byteArrayOf(), 20) -> {
                    var sortedList: MutableList<DownloadInfo> = ArrayList()
                    sortedList = apps.sortedBy { it.lastModified() } as MutableList<DownloadInfo>
                    apps.clear()
                    apps.addAll(sortedList)
                }
            }
        }
    }

}
