/*
 * Hosts one tab's content in a shared container layout that subclasses name through getTabName.
 * Nothing loads until the first time the fragment becomes visible. At that point the container is
 * shown and a TabResultCallback wrapping this fragment receives the tab's content. For one
 * particular tab name, the content is built synchronously by TabNavigator. Every other tab is
 * loaded by the activity-scoped TabContainerViewModel in a coroutine.
 */
package app.tab.container

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import support.text.StringDecoder as StringCipher
import app.fragment.util.Logger
import app.base.framework.ui.fragment.binding.BaseViewBindingFragment
import app.media.model.ApiResult
import app.ui.tabs.TabNavigator
import app.module.lib.databinding.TabContainerBinding
import support.text.StringDecoder

abstract class TabFragment : BaseViewBindingFragment<TabContainerBinding>() {

    /**
     * The view model is resolved lazily because requireActivity throws before the fragment is
     * attached. Scoping it to the activity means every fragment in the same activity gets the same
     * instance.
     */
    val viewModelLazy = lazy {
        ViewModelProvider(requireActivity()).get(TabContainerViewModel::class.java)
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        val binding = TabContainerBinding.inflate(inflater, container, false)
        // The tab bar defaults to GONE because shouldShowTab returns false unless a subclass
        // overrides it.
        binding.tabBar.visibility = if (shouldShowTab()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        return binding
    }

    companion object {
        const val DEFAULT_MODE = 0

        init {
            StringDecoder.decode(byteArrayOf(), 179)
        }
    }

    abstract fun getTabName(): String
    open fun shouldShowTab(): Boolean {
        return false;
    }

    fun showContainer() {
        getBinding().container.visibility = View.VISIBLE
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        Logger.logError(
            StringDecoder.decode(byteArrayOf(), 179),
            StringDecoder.decode(byteArrayOf(), 241) + getTabName()
        );
        showContainer()

        var viewModel = viewModelLazy.value
        var activity = requireActivity();
        var tabName = getTabName();
        var callback = TabResultCallback(this@TabFragment);
        if (tabName == StringDecoder.decode(byteArrayOf(), 73)) {
            var fragment = TabNavigator.getInstance().createFragment(
                0,
                StringDecoder.decode(byteArrayOf(), 93)
            );
            // A created fragment is delivered with code 0. A null result is delivered with code 1
            // and no fragment.
            if (fragment != null) {
                callback.accept(ApiResult(0, StringDecoder.decode(byteArrayOf(), 138), fragment))
            } else {
                callback.accept(ApiResult(1, StringCipher.decode(byteArrayOf(), 6)));
            }
        } else {
            // The load runs in the activity's lifecycleScope, so it is cancelled when the activity
            // is destroyed, not when this fragment's view is.
            activity.lifecycleScope.launch {
                viewModel.loadTab(activity, tabName, callback);
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
