/*
 * Runs a network-check screen. It observes two activity-scoped view models: NetworkCheckViewModel
 * supplies device rows and connection results, and ScenesViewModel (reached through mModel) drives
 * the Lottie animations and the toolbar state. Each items emission replaces the whole list,
 * updates a highlighted count and scrolls to the newest row. A connection result either shows its
 * message and reports false, or shows the connection name, plays the finish animation and reports
 * true once the local Wi-Fi scan calls back.
 */
package app.networkcheck.ui

import android.graphics.Color
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.model.ApiResult
import androidx.core.util.Consumer
import com.app.lib.ext.highlightColor
import com.app.lib.mvvm.base.BaseViewModel
import app.toast.ToastKt
import com.app.scenes.R
import com.app.scenes.databinding.NetworkCheckBinding
import app.config.model2.StringPair
import app.scenes.adapter2.WifiDeviceAdapter
import app.scenes.adloading.ScenesViewModel
import com.drakeet.multitype.MultiTypeAdapter
import app.util.format.message.LogFormatter as HiddenCalls
import support.text.StringDecoder
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.ui.LottiePageFragment as LottieFragment
import com.shared.ui.widget.text.span.highlight

/**
 * 网络检测
 *
 */
class NetworkCheckFragment2 : LottieFragment() {

    /**
     * Receives every play-state change from onAnimationStateChanged; when null, those changes are
     * dropped.
     */
    var animationCallback:Consumer<Boolean>? = null

    companion object {
        /**
         * 关联的binding
         */
        private val NetworkCheckFragment2.binding: NetworkCheckBinding
            get() {
                // Throws ClassCastException if the base class inflated a binding of another type.
                return mBinding as NetworkCheckBinding
            }
    }

    /**
     * 相关的viewModel
     */
    private val viewModel: NetworkCheckViewModel by lazy {
        // Scoped to the activity, so every fragment of that activity gets the same instance and it
        // outlives this fragment's view.
        val viewModelProvider = ViewModelProvider(
            this.requireActivity(),
            NetworkCheckViewModelFactory()
        )
        viewModelProvider[NetworkCheckViewModel::class.java]
    }
    private val adapter: MultiTypeAdapter by lazy {
        // Only StringPair has a binder registered, so the items list must hold StringPair rows.
        MultiTypeAdapter().apply {
            this.register(
                StringPair::class,
                WifiDeviceAdapter()
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_network_check
    }

    override fun getViewModel(): BaseViewModel {
        // Same factory and same activity scope, but it returns the ScenesViewModel that the mModel
        // casts below rely on.
        return ViewModelProvider(
            this.requireActivity(),
            NetworkCheckViewModelFactory()
        )[ScenesViewModel::class.java]
    }

    override fun initData() {
        super.initData()

    }

    override fun initObserver() {
        super.initObserver()
        viewModel.items.observe(viewLifecycleOwner, Observer {
            // Unchecked cast; a value that is not a List fails here.
            val list = it as List<StringPair>
            // 按需设置适配器
            if (HiddenCalls.callOnRecyclerView(byteArrayOf(), 129, binding.recyclerView) == null){
                binding.recyclerView.adapter = adapter
            }
            val size = list.size
            val builder = StringBuilder()
            HiddenCalls.appendWithInt(byteArrayOf(), 49, builder, size)
            val str = HiddenCalls.appendAndBuild(byteArrayOf(), 45, builder)
            // Colors the digits of size inside the text; for 3 rows, "3" is highlighted.
            binding.countText.text = highlightColor(str, arrayOf(size.toString()), Color.parseColor(StringDecoder.decode(byteArrayOf(), 194)))
            adapter.items = list
            // The whole list was swapped, so every row is rebound, and then the view scrolls to
            // index itemCount - 1 (4 for five rows).
            adapter.notifyDataSetChanged()
            //直接滚动到最后一个位置
            binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
        })

    }


    override fun initView() {
        val content = StringDecoder.decode(byteArrayOf(), 92)
        val highlightText = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 56)
        binding.headerLayout.titleText.text =
            highlight(content, arrayOf(highlightText), Color.parseColor(StringDecoder.decode(byteArrayOf(), 247)))
        (mModel as ScenesViewModel).adLoadedLiveData.observe(this, VisibilityObserver<Boolean>(this))
        binding.titleBar.titleLayout.setBackgroundResource(android.R.color.transparent)
        // The toolbar title is the name of the current task state; the navigation icon is removed
        // on the next line.
        binding.titleBar.toolbar.title = (mModel as ScenesViewModel).getTaskState().name
        binding.titleBar.toolbar.navigationIcon = null
        //设置recyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(this.requireContext())
    }

    /**
     * Plays the animation once through ScenesViewModel, which receives onFinish.
     */
    override fun awaitFirstFrame(onFinish: Consumer<Boolean>) {
        (mModel as ScenesViewModel).playAnimationOnce(binding.lottieView, onFinish)
    }


    /**
     * Animation loading is passed to ScenesViewModel with the same callback.
     */
    override fun observePlayback(onFinish: Consumer<Boolean>) {
        (mModel as ScenesViewModel).loadAnimation(binding.lottieView, onFinish)
    }


    override fun observeLoading(onFinish: Consumer<Boolean>) {
        val successFlow = viewModel.connectState
        successFlow.observe(viewLifecycleOwner, Observer {
            val result = it as ApiResult<ConnectInfo>
            // Null data counts as failure whatever the message says; the toast shows
            // result.message.
            if (result.data == null) {
                ToastKt.showToast(result.message)
                onFinish.accept(false)
            } else {
                // The non-null assertion rests on the check above.
                val info = result.data!!
                binding.info.text = HiddenCalls.builderFromTextView(byteArrayOf(), 38, binding.info)
                    .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 94)).append(info.name).toString()
                (mModel as ScenesViewModel).playFinishAnimation(binding.lottieView, onFinish)
                viewModel.scanLocalWifiList {
                    // onFinish(true) is skipped if the fragment is no longer attached when the
                    // scan calls back.
                    if (isAdded) {
                        onFinish.accept(true)
                    }
                }
            }
        })
    }

    override fun onAnimationStateChanged(isPlay: Boolean) {
        // Forwards the state to animationCallback when one is set.
        animationCallback?.accept(isPlay)
    }

}
