/*
 * Hosts a CyleLorFragment page in the activity's fra_container and wires the delete and action
 * buttons to their listeners. It observes the shared SelectedItems live data for the lifetime of
 * this fragment. The view model is the activity-scoped CleanupViewModel, so other fragments of the
 * same activity share its state. The companion accessors let the external listeners and observer
 * reach this fragment's binding and model.
 */
package media.clean.ui

import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.vellafen.module.cyleLor.`ImgCleanFragment$registerListener$2`
import gallery.remove.queue.RemoveTaskQueue
import app.selection.SelectedItems
import app.ui.tabs.util.TabFactory
import app.cleanup.viewmodel.CleanupViewModel
import media.cleanup.R
import media.cleanup.databinding.SimpleMediaAdBinding
import app.ui.mvvm.base.BaseBindingFragment
import media.ui.mvvm.base.BaseViewModel

class CyleLorFragment2 : BaseBindingFragment<SimpleMediaAdBinding, BaseViewModel>() {
    lateinit var adapter: RemoveTaskQueue
    var pendingTask: Runnable? = null
    var selectionHelper: TabFactory? = null

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_img_clean
    /**
     * Scoping to requireActivity() means every fragment in this activity asking for
     * CleanupViewModel receives the same instance.
     */
    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(
            requireActivity(),
            CleanupViewModel.Factory()
        )[CleanupViewModel::class.java]

    override fun initData() {
        selectionHelper = TabFactory()
        // Passing this as the lifecycle owner stops updates to SelectedMediaObserver once the
        // fragment is destroyed.
        SelectedItems.instance.selectedLiveData.observe(this, SelectedMediaObserver(this))
    }

    override fun initView() {
        // The page is created with a type list holding the single value 1.
        val types = arrayListOf(1)
        val page = CyleLorFragment.newInstance(
            types,
            true,
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 59)
        )
        // Uses the activity's fragment manager, not a child manager, so whatever already sits in
        // fra_container is replaced.
        requireActivity().supportFragmentManager.commit {
            replace(R.id.fra_container, page)
        }
        (mBinding as SimpleMediaAdBinding).deleteButton.setOnClickListener(CleanDeleteClickListener(this))
        (mBinding as SimpleMediaAdBinding).actionButton.setOnClickListener(`ImgCleanFragment$registerListener$2`(this))
    }

    companion object {
        fun bindingOf(fragment: CyleLorFragment2): SimpleMediaAdBinding = fragment.mBinding

        /**
         * getViewModel supplies a CleanupViewModel, which this cast relies on.
         */
        fun modelOf(fragment: CyleLorFragment2): CleanupViewModel = fragment.mModel as CleanupViewModel
    }
}
