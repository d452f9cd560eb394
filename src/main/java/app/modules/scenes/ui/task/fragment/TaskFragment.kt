/*
 * Shows a title, an optional description and a list of task items taken from a ScenesViewModel
 * that is shared across the host activity. getViewModel looks the model up in the activity's
 * ViewModelStore under a key built from the class's canonical name, so every fragment using that
 * key gets the same instance. initView sets the list's layout manager. initObserver then redraws
 * the header and replaces the list contents each time runProgressLiveData emits a non-null group.
 */
package app.modules.scenes.ui.task.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.mvvm.base.BaseBindingFragment
import app.modules.scenes.R
import app.modules.scenes.databinding.ScenesFragmentTaskBinding
import app.config.model2.ItemGroup
import app.config.model2.CoroutineTask as SceneItem
import app.modules.scenes.ui.binder.TaskItemBinder
import app.scenes.adloading.ScenesViewModel
import app.modules.scenes.ui.task.ScenesViewModelFactory
import app.core.bridge.call.CallBridge as CallHelper
import com.drakeet.multitype.MultiTypeAdapter
import oo00ooOo.o0000O.o0OOOoo
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TaskFragment : BaseBindingFragment<ScenesFragmentTaskBinding, ScenesViewModel>() {
    /**
     * Created on first use and kept for the fragment's lifetime, so each update reuses it;
     * SceneItem entries are drawn by TaskItemBinder.
     */
    val adapter: MultiTypeAdapter by lazy {
        val multiTypeAdapter = MultiTypeAdapter()
        multiTypeAdapter.register(SceneItem::class, TaskItemBinder())
        multiTypeAdapter
    }

    override fun getLayoutId(): Int = R.layout.scenes_fragment_task

    // Gets the activity-scoped view model from the store, creating it if missing
    override fun getViewModel(): ScenesViewModel {
        val factory = ScenesViewModelFactory()
        val viewModelStore = requireActivity().viewModelStore
        // Local and anonymous classes have no canonical name, so this throws instead of building a
        // key.
        val canonicalName = ScenesViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = CallHelper.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName)
        var viewModel: ViewModel? = ViewModelProvider(viewModelStore, factory).get(key, ScenesViewModel::class.java)
        return viewModel as ScenesViewModel
    }

    override fun initObserver() {
        super.initObserver()
        // Bound to viewLifecycleOwner, so emissions stop once the view is destroyed and mBinding
        // is not touched afterwards.
        mModel.runProgressLiveData.observe(viewLifecycleOwner, object : Observer<ItemGroup?> {
            override fun onChanged(it: ItemGroup?) {
                if (it == null) return

                mBinding.tvTitle.text = it.title
                // An empty description hides the view entirely instead of leaving a blank line.
                if (it.description.isEmpty()) {
                    mBinding.tvDesc.visibility = View.GONE
                } else {
                    mBinding.tvDesc.text = it.description
                    mBinding.tvDesc.visibility = View.VISIBLE
                }

                val data: List<SceneItem>? = it.items
                // The adapter is set only while adapterOf yields null, so later emissions reuse
                // the attached one.
                if (CallHelper.adapterOf(byteArrayOf(), 118, mBinding.recyclerView) == null) {
                    mBinding.recyclerView.adapter = adapter
                }
                // A null list clears the rows, and the whole list is redrawn because no diff is
                // computed.
                adapter.items = data ?: emptyList()
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0

        /**
         * Runs once, when the class is first initialised.
         */
        init {
            o0OOOoo.oOoOO0(byteArrayOf(), 199)
        }
    }
}
