/*
 * Shows the details of one Wi-Fi network and lets the user connect to it or disconnect from it.
 * initData reads the WifiInfo from the fragment arguments and starts loadWifiDetails on the view
 * model. initObserver puts each list that arrives on wifiDetails into a MultiType adapter shown by
 * the RecyclerView. initView sets up the toolbar and a connect button, and the button's look and
 * action depend on detail.connected. Because initView reads detail, it depends on initData having
 * set it first.
 */
package com.vellafen.module.wifi.ui.detail

import android.os.Build
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import app.ui.mvvm.plain.BaseBindingFragment
import com.vellafen.baselib.base.binding.BaseViewModel2
import com.vellafen.baselib.ext.scopeLaunch
import com.vellafen.baselib.util.appResources
import com.vellafen.common.ext.debouncedClick
import com.vellafen.datalib.wifi.entity.WifiInfo
import com.vellafen.module.wifi.R
import com.vellafen.module.wifi.databinding.SimpleMediaAdBinding
import com.vellafen.module.wifi.entity.DetailItem
import app.wifi.adapter.DetailAdapter
import app.network.dialog.WifiPasswordDialog2
import com.vellafen.module.wifi.ui.dialog.WifiTipDialog
import system.DebugLog
import lib.common.ktx.observe.subscribeNext
import lib.common.ktx.view.lazyLoad
import lib.common.ktx.view.setTextColorRes
import unnamed.DialogButton

@Route(path = "/wifi/fragment/detail")
class WifiDetailFragment : BaseBindingFragment() {
    /**
     * Built on first access. DetailItem is the only type registered on it, so every list it
     * receives from wifiDetails is bound through DetailAdapter.
     */
    private val adapter: MultiTypeAdapter by lazyLoad {
        MultiTypeAdapter().apply {
            register(
                DetailItem::class,
                DetailAdapter()
            )
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0

        init {
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 37)
        }

        /**
         * Casts the base class's mModel. This only works because getViewModel returns a
         * WifiDetailViewModel; any other model would throw ClassCastException here.
         */
        @JvmStatic
        fun modelOf(fragment: WifiDetailFragment): WifiDetailViewModel =
            fragment.mModel as WifiDetailViewModel

        @JvmStatic
        fun detailOf(fragment: WifiDetailFragment): WifiInfo = fragment.detail
    }


    /**
     * Set only in initData from the arguments. Reading it before that, or when the fragment had no
     * arguments, throws UninitializedPropertyAccessException.
     */
    lateinit var detail: WifiInfo

    private val binding: SimpleMediaAdBinding
        get() = mBinding as SimpleMediaAdBinding

    override fun getLayoutId(): Int = R.layout.wifi_fragment_detail

    override fun getViewModel(): BaseViewModel2<*>? {

        val factory = WifiDetailViewModelFactory()
        // The provider is scoped to the hosting activity. The fragment therefore shares one model
        // instance with that activity and with any fragment that uses the same owner.
        // requireActivity throws if the fragment is not attached.
        return ViewModelProvider(requireActivity(),factory).get(WifiDetailViewModel::class.java)
    }

    override fun initData() {
        arguments?.run {
            // The !! throws NullPointerException when the argument is missing. When arguments is
            // null, the whole block is skipped and detail stays uninitialized.
            detail = getParcelable(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 247))!!
            DebugLog.log(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 165),
                "${o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 226)}$detail"
            )
            // The load runs in the model's coroutine scope. Its result comes back through
            // wifiDetails and is handled in initObserver.
            modelOf(this@WifiDetailFragment).scopeLaunch {
                modelOf(this@WifiDetailFragment).loadWifiDetails(detailOf(this@WifiDetailFragment))
            }
        }

    }

    override fun initObserver() {
        super.initObserver()
        // Each emission replaces all adapter items, and notifyDataSetChanged redraws the whole
        // list rather than only the rows that changed.
        modelOf(this).wifiDetails.observe(this) { list ->
            if (o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.o00ooo0o(byteArrayOf(), 77, binding.recyclerView) == null) {
                // The adapter is attached only when the check on the recycler view returns null,
                // so later emissions reuse the adapter already set.
                binding.recyclerView.adapter =adapter
            }
            adapter.items = list
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older systems keep their
        // default status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            requireActivity().window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        binding.includeToolbar.toolbarContainer.setBackgroundResource(R.color.white)
        binding.includeToolbar.toolbar.apply {
            title = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 83)
            setTitleTextColor(
                ResourcesCompat.getColor(appResources(), R.color.OpenColorTextBlack, null)
            )
            navigationIcon = appResources().getDrawable(R.drawable.wifi_icon_back_black, null)
            this.setNavigationOnClickListener {
                // Only signals the model through finishEvent. Closing the screen is left to
                // whoever observes that event.
                modelOf(this@WifiDetailFragment).finishEvent.setValue(true)
            }
        }

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.connectButton.run {
            // The button's style is chosen once, when the view is set up. The click handler reads
            // connected again at the moment of each click.
            if (detail.connected) {
                setBackgroundResource(R.drawable.wifi_shape_round_bg_gray)
                text = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 137)
                setTextColorRes(R.color.base_text_black)
            } else {
                setBackgroundResource(R.drawable.scenes_shape_btn_green)
                text = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 77)
                setTextColorRes(R.color.base_text_white)
            }
            debouncedClick {
                if (detailOf(this@WifiDetailFragment).connected) {
                    // The model, activity and network are captured at click time, so the dialog
                    // callback works on these values even if the fragment changes afterwards.
                    val model = modelOf(this@WifiDetailFragment)
                    val activity = requireActivity()
                    val info = detailOf(this@WifiDetailFragment)
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        // Newer systems go through a confirmation dialog first
                        val dialog = WifiTipDialog()
                        dialog.title = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 37)
                        dialog.setContent(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 191))
                        dialog.setCancel(DialogButton.CANCEL)
                        dialog.setConfirm(
                            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 213),
                            DialogButton.CONFIRM
                        )
                        dialog.showForResult(
                            activity.supportFragmentManager,
                            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 208)
                        ).subscribeNext {
                            // Only an explicit CONFIRM disconnects; every other button result is
                            // ignored. On API 22 and below, the else branch disconnects right away
                            // without asking.
                            if (it == DialogButton.CONFIRM) {
                                model.scopeLaunch {
                                    model.disconnect(info)
                                }
                            }
                        }
                    } else {
                        model.scopeLaunch {
                            model.disconnect(info)
                        }
                    }
                } else {
                    val model = modelOf(this@WifiDetailFragment)
                    val activity = requireActivity()
                    val info = detailOf(this@WifiDetailFragment)
                    // The password dialog reports whether the connection succeeded. Only true sets
                    // connectSuccess, and false leaves the model unchanged.
                    WifiPasswordDialog2.newInstance(info)
                        .showForResult(activity
                            .supportFragmentManager
                            , oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 32)).subscribeNext {
                            if (it) {
                                model.connectSuccess.value = true
                            }
                        }
                }

            }
        }


    }


}
