/*
 * Home screen fragment reached through its router path. It gives the base class an activity-scoped
 * HomeViewModel, a HomeContentFragment as content and a fixed toolbar background. Each emission on
 * the view model's refreshSignal drives the refresh layout, and onCreate stores a new true
 * AtomicBoolean in Utils.readyToOpenActivity.
 */
package com.zalnenor.defaultweathercommon.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import java.util.concurrent.atomic.AtomicBoolean
import app.base.common.core.mvvm.home.viewmodel.HomeViewModel
import app.base.common.core.mvvm.databinding.HomeFragmentBinding
import app.base.common.core.mvvm.home.base.BaseHomeFragment
import app.base.common.core.util.launch.Utils
import app.core.bridge.call.CallBridge as Formatter2
import app.weatherui.home.R
import app.weatherui.home.content.HomeContentFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider

@Route(path = "/composeWeather/home/fragment")
class TqHomeFragment : BaseHomeFragment<HomeFragmentBinding>() {

    override fun createViewModel(): HomeViewModel {
        // Reuses the activity-scoped view model under its default key or creates and stores a new one
        val owner: ViewModelStoreOwner = requireActivity()
        // NewInstanceFactory builds the model through its no-argument constructor.
        val factory: androidx.lifecycle.ViewModelProvider.Factory = androidx.lifecycle.ViewModelProvider.NewInstanceFactory()
        val store: ViewModelStore = owner.viewModelStore
        val canonicalName = HomeViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The prefix passed here is the one ViewModelProvider uses for its default key, so if the
        // two pieces are joined unchanged the stored model matches lookups made by class alone on
        // this activity.
        val key = Formatter2.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName)
        var viewModel: ViewModel? = ViewModelProvider(store, factory).get(key, HomeViewModel::class.java)
        return viewModel as HomeViewModel
    }

    override fun createContentFragment(): Fragment {
        return HomeContentFragment()
    }

    override fun initLayout() {
        super.initLayout()
        val fragmentBgColor =
            R.drawable.toolbar_bg_sunny
        binding().toolbar.setBackgroundResource(fragmentBgColor)
        // The emitted value is ignored, so true and false both trigger a refresh.
        viewModel().refreshSignal.observe(this, Observer<Boolean> {
            binding().refreshLayout.refresh()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new object is assigned on every creation, so code still holding the earlier one does
        // not see this value.
        Utils.readyToOpenActivity = AtomicBoolean(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
