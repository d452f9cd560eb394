/*
 * Shows a fixed list of items in a RecyclerView with a spinning image and a percentage, driven by
 * EnvelopeViewModel. observeLoading builds five items and publishes them through listLiveData. The
 * list observer then stores them in the scene data and binds them to a MultiTypeAdapter. Clicking
 * an item's status view starts the spin and another update, but only while the network observer
 * has marked the view model connected. When progressLiveData reaches 100, the progress observer
 * fires a navigation event, stops the spin and notifies consumer.
 */
package com.vellafen.sceneslib.ui.scenes.model.envelopetest

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.ui.base2.BaseRecyclerAdapter
import com.app.base.mvvm.core.BaseViewModel
import androidx.core.util.Consumer
import com.app.scenes.R
import app.config.model2.PrioritizedItem
import com.app.scenes.databinding.EnvelopeTestBinding
import app.network.receiver.NetworkData
import com.app.scenes.manager.scene.data.SceneModel
import app.scenes.adapter2.SceneHostAdapter
import app.scenes.adloading.SceneViewModelFactory
import app.scenes.adloading.ScenesViewModel
import envelopetest.callbacks.EnvelopeAnimationListener
import com.app.scenes.ui.scenes.model.envelope.EnvelopeViewModel
import envelopetest.callbacks.VisibilityObserver
import app.junk.permission.AppLog
import com.common.ui.widget.text.span.SpanHelper
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.ui.LottieFragment
import app.console.report.EventDispatcher

@Route(path = "/redPack/fragment/envelope_test")
class EnvelopeTestFragment : LottieFragment<androidx.databinding.ViewDataBinding, BaseViewModel>() {

    /**
     * Stays null until mediaAdapter is first read, because only that lazy block assigns it.
     */
    var sceneHostAdapter: SceneHostAdapter? = null

    /**
     * Receives true once progress reaches 100; if it is null, nobody is told.
     */
    var consumer: Consumer<Boolean>? = null

    /**
     * Scoped to this fragment, unlike the activity-scoped model that getViewModel returns.
     */
    private val envelopeViewModel by lazy { ViewModelProvider(this).get(EnvelopeViewModel::class.java) }

    /**
     * The lazy block runs at first use, after all property initializers have run, so
     * itemClickListener is already set when it is attached here.
     */
    private val mediaAdapter by lazy {
        sceneHostAdapter = SceneHostAdapter().also {
            it.listener = itemClickListener
        }
        MultiTypeAdapter().apply {
            register(PrioritizedItem::class, sceneHostAdapter!!)
        }
    }

    private val itemClickListener = object : BaseRecyclerAdapter.OnItemClickListener<PrioritizedItem> {
        override fun onItemClick(v: View, position: Int, data: PrioritizedItem) {
            // Reacts only to taps on the tv_status view of an item whose progress is negative;
            // other taps are ignored.
            if (v.id == R.id.tv_status && data.progress < 0) {
                if (!envelopeViewModel.isConnected) {
                    Toast.makeText(requireContext(),
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 88),
                        Toast.LENGTH_SHORT).show()
                } else {
                    // Does nothing if the list has not been published yet; the update works on a
                    // mutable copy, not on the published list.
                    envelopeViewModel.listLiveData.value?.run {
                        val items = toMutableList()
                        val rotateAnimation = createRotateAnimation()
                        rotateAnimation.setAnimationListener(EnvelopeAnimationListener(this@EnvelopeTestFragment))
                        binding.ivRotate.animation = rotateAnimation
                        envelopeViewModel.run {
                            // progress and startTime are assigned first, so they already hold
                            // these values when updateAllDownloadState runs.
                            progress = 1
                            startTime = System.currentTimeMillis()
                            updateAllDownloadState(items, position)
                        }
                    }
                }
            }
        }
    }

    /**
     * Casts on every read, so it only works once mBinding holds an EnvelopeTestBinding.
     */
    private val binding: EnvelopeTestBinding
        get() = mBinding as EnvelopeTestBinding

    override fun getLayoutId(): Int = R.layout.scenes_fragment_envelope_test

    /**
     * The model is activity-scoped and shared with other screens of that activity; the later casts
     * of mModel to ScenesViewModel rely on this factory.
     */
    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity(), SceneViewModelFactory()).get(ScenesViewModel::class.java)

    override fun initObserver() {
        super.initObserver()
        NetworkData.instance().connectInfoState.observe(viewLifecycleOwner, {
            AppLog.logInfo(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 171),
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 206) + it)
            // A null ConnectInfo counts as disconnected, the same as NOT_CONNECTED.
            envelopeViewModel.isConnected = it != null && it.networkType != ConnectInfo.NetworkType.NOT_CONNECTED
        })
        envelopeViewModel.listLiveData.observe(viewLifecycleOwner, {
            // The list is written back into the scene data only when that data is a SceneModel;
            // other types are left untouched.
            val sceneData = (mModel as ScenesViewModel).getSceneData()
            if (sceneData is SceneModel) {
                sceneData.list = it
            }
            // attach the adapter only once
            if (o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.o00ooo0o(byteArrayOf(), 51, binding.rvList) == null) {
                binding.rvList.adapter = mediaAdapter
            }
            // The whole list is replaced and fully redrawn on each emission, with no item-level
            // diffing.
            mediaAdapter.items = it
            mediaAdapter.notifyDataSetChanged()
        })
        envelopeViewModel.progressLiveData.observe(viewLifecycleOwner, {
            binding.tvProgress.text = "$it%"
            // 100 or more ends the run. For example, 100 navigates, cancels the spin and accepts
            // true, while 99 only rewrites tvTip.
            if (it >= 100) {
                EventDispatcher.onNavigate(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 219))
                binding.ivRotate.run {
                    animation.cancel()
                }
                consumer?.accept(true)
            } else {
                binding.tvTip.text = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 172)
            }
        })
    }

    override fun initView() {
        binding.includeHeader.run {
            tvTitle.run {
                setTextColor(Color.parseColor(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 60)))
            }
            tvContent.run {
                setTextColor(Color.parseColor(
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 137)))
            }
            val spannableString = SpanHelper.highlight(
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 106),
                arrayOf<String>(),
                Color.parseColor(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 21)))
            tvTitle.text = spannableString
        }
        (mModel as ScenesViewModel).visibilityLiveData.observe(this, VisibilityObserver(this))
        binding.rvList.layoutManager = LinearLayoutManager(binding.rvList.context)
        binding.includeToolbar.toolbarContainer.setBackgroundResource(android.R.color.transparent)
        binding.includeToolbar.toolbar.run {
            // The toolbar title comes from the shared scene info, and the navigation icon is
            // removed.
            title = (mModel as ScenesViewModel).getSceneInfo().title
            navigationIcon = null
        }
    }

    /**
     * Starts the spin with a listener that does nothing, then reports true at once without waiting
     * for any animation.
     */
    override fun observePlayback(callback: Consumer<Boolean>) {
        val rotateAnimation = createRotateAnimation()
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {

            }
        })
        binding.ivRotate.run {
            animation = rotateAnimation
        }
        callback.accept(true)
    }

    /**
     * Each of the five items gets a drawable, two texts, -1 and status 1; they are published
     * before any update runs.
     */
    override fun observeLoading(callback: Consumer<Boolean>) {
        envelopeViewModel.run {
            val items = ArrayList<PrioritizedItem>()
            val wxItem = PrioritizedItem(R.drawable.scenes_ic_envelope_wx,
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 236),
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 94), -1)
            wxItem.status = 1
            val zfbItem = PrioritizedItem(R.drawable.scenes_ic_envelope_zfb,
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 119),
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 194), -1)
            zfbItem.status = 1
            val qqItem = PrioritizedItem(R.drawable.scenes_ic_envelope_qq,
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 161),
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 157), -1)
            qqItem.status = 1
            val dyItem = PrioritizedItem(R.drawable.scenes_ic_envelope_dy,
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 185),
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 142), -1)
            dyItem.status = 1
            val ksItem = PrioritizedItem(R.drawable.scenes_ic_envelope_ks,
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 23),
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 25), -1)
            ksItem.status = 1
            items.add(wxItem)
            items.add(zfbItem)
            items.add(qqItem)
            items.add(dyItem)
            items.add(ksItem)
            listLiveData.value = items
            startTime = System.currentTimeMillis()
            // progress is set to the item count, 5 here, and then updateAllDownloadState is called
            // once for each index 0 through 4.
            progress = items.size
            items.forEachIndexed { index, _ ->
                updateAllDownloadState(items, index)
            }
        }
    }

    override fun observeCompletion(callback: Consumer<Boolean>) {
    }

    override fun onAnimationStateChanged(isRunning: Boolean) {
    }

    /**
     * One full turn around the view's centre (0.5 of its own width and height) every 2000 ms, or
     * 180 degrees per second, repeating until cancelled; fillAfter keeps the last rotation
     * applied.
     */
    private fun createRotateAnimation(): RotateAnimation {
        return RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 2000
            repeatCount = Animation.INFINITE
            fillAfter = true
            startOffset = 0
        }
    }

    companion object {
        init {
            // Runs once, when the companion object is initialized; the result is discarded.
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 120)
        }
    }
}
