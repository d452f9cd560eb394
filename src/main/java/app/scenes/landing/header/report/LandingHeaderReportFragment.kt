/*
 * Fills a report screen from the activity-wide ScenesViewModel's task state and a fragment-scoped
 * TimeLeftViewModel, turning raw amounts into text with SizeFormatter. initData copies the task's
 * sceneId into unitDuration, keeps the larger of it and a stored long as the timer value, and
 * re-renders sizeSmallView whenever that timer changes. initView reads unitDuration to write the
 * duration, a randomly reduced total, three size lines and a level from 0 to 98. When
 * recommendations are enabled, it also wires the action button and places an animated overlay
 * beside it. The overlay is kept in floatingView so it can be removed before a new one is shown
 * and when the view is destroyed.
 */
package app.scenes.landing.header.report

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.common.lib.core.app.AppComponentHolder
import app.base.common.lib.data.store.KvStore
import app.common.base.core.util.format.SizeFormatter
import app.guide.overlay.LottieOverlay
import app.lib.scenes.R
import app.lib.scenes.databinding.SceneHeaderReportBinding
import app.scenes.adloading.SceneViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.ui.mvvm.base.BaseBindingFragment
import app.ui.mvvm.base.BaseViewModel
import app.storage.counter.EventTracker
import support.text.StringDecoder as StringCodec
import app.util.format.message.LogFormatter as TextBuilders
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import oo00ooOo.o0000O.o0OOOoo

class LandingHeaderReportFragment : BaseBindingFragment<SceneHeaderReportBinding, ScenesViewModel>() {

    /**
     * Created on first use; the same helper both shows the overlay and removes floatingView.
     */
    val layoutTracker by lazy { LottieOverlay() }
    /**
     * Scoped to this fragment's own store, so unlike mModel it is not shared with other fragments
     * of the activity.
     */
    private val reportDataHolder by lazy {
        ViewModelProvider(this)[TimeLeftViewModel::class.java]
    }
    /**
     * Last view returned by showAnimation; null until an overlay has been shown.
     */
    var floatingView: View? = null
    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_header_report
    }

    override fun getViewModel(): ScenesViewModel {
        // Keyed to the activity, so fragments of the same activity get the same ScenesViewModel
        // instance.
        return ViewModelProvider(requireActivity(), SceneViewModelFactory())[ScenesViewModel::class.java]
    }

    override fun initData() {
        // sceneId goes through its string form to become a Long, which becomes unitDuration for
        // the rest of the screen.
        val time = (mModel as ScenesViewModel).getTaskState().sceneId.toString().toLong()
        val overlay = sceneConfig
        overlay.unitDuration = time
        // Takes the larger of the stored value and the new one: stored 500 with time 300 gives
        // 500, while stored 200 with time 300 writes and uses 300.
        var last = KvStore.getLong(o0OOOoo.oOoOO0(byteArrayOf(), 120), 0L)
        last = if (last > time) {
            last
        } else {
            KvStore.putLong(StringCodec.decode(byteArrayOf(), 188), time)
            time
        }
        overlay.timerLiveData.value = last
        // Fires with the value just set and again on each change while this fragment is active,
        // rebuilding the text from the formatted number plus its unit.
        sceneConfig.timerLiveData.observe(this, object : Observer<Long> {
            override fun onChanged(calendar: Long) {
                val timeDelta = SizeFormatter
                val value1 = timeDelta.formatDuration(calendar)
                val value2 = timeDelta.unitDuration(calendar)
                val view = mBinding.sizeSmallView
                view.text = TextBuilders.prefixBuilder(byteArrayOf(), 164, view)
                    .append(StringCodec.decode(byteArrayOf(), 224)).append(value1).append(value2)
                    .append(o0OOOoo.oOoOO0(byteArrayOf(), 57)).toString()
            }
        })
    }
    override fun initView() {
        EventTracker.trackOpen(StringCodec.decode(byteArrayOf(), 227))
        val title = (mModel as ScenesViewModel).getTaskState().title
        // A title equal to the decoded literal is replaced by fixed text; any other title gets a
        // suffix.
        val value = if (o0OOOoo.oOoOO0(byteArrayOf(), 250) == title) {
            StringCodec.decode(byteArrayOf(), 77)
        } else {
            TextBuilders.appendSuffix(byteArrayOf(19, 96), 126, StringBuilder().append(title.toString()))
        }
        mBinding.sceneTitleView.text = value

        // 设置持续的时间
        val curScanedSize = sceneConfig.unitDuration
        val v1 = SizeFormatter.formatDuration(curScanedSize)
        val v2 = SizeFormatter.unitDuration(curScanedSize)
        mBinding.durationView.text = v1 + v2 + o0OOOoo.oOoOO0(byteArrayOf(), 134)


        // Divides by a random factor in [4, 5), so the total changes on each call: 1000 gives
        // roughly 200 to 250.
        val totalSize = (sceneConfig.unitDuration / (Math.random() + 4)).roundToLong()
        val v3 = SizeFormatter.formatDuration(totalSize)
        val v4 = SizeFormatter.unitDuration(totalSize)
        mBinding.totalView.text = v3 + v4 + o0OOOoo.oOoOO0(byteArrayOf(), 43)

        // 设置扫描时常
        var viewModel = sceneConfig
        // Uses TimeLeftViewModel's own formatDuration with no separate unit, unlike the
        // SizeFormatter calls above.
        val value1 = viewModel.formatDuration(viewModel.sizeLarge.toLong())

        viewModel = sceneConfig
        val value2 = viewModel.formatDuration(viewModel.sizeMedium.toLong())

        viewModel = sceneConfig
        val value3 = viewModel.formatDuration(viewModel.sizeSmall.toLong())

        mBinding.titleView.text = TextBuilders.prefixBuilder(byteArrayOf(), 151, mBinding.titleView)
            .append(o0OOOoo.oOoOO0(byteArrayOf(), 145)).append(value1).toString()
        mBinding.mediumView.text = TextBuilders.prefixBuilder(byteArrayOf(), 54, mBinding.mediumView)
            .append(StringCodec.decode(byteArrayOf(), 52)).append(value2).toString()
        mBinding.smallView.text = TextBuilders.labelBuilder(byteArrayOf(), 32, mBinding.smallView)
            .append(StringCodec.decode(byteArrayOf(), 5)).append(value3).toString()

        // 设置热度：分段线性换算成等级
        val report = sceneConfig.unitDuration
        // Piecewise linear map onto a level, where each band ends exactly at its next start. For
        // example, 0..8388608 maps to 0..10 (4194304 gives 5), up to 33554432 maps to 20, and up
        // to 83886080 maps to 30. The third test is reached only above 33554432, since smaller
        // values match earlier. Further bands end at 40, 50, 70, 85 and, at 4194304000, at 98.
        val ratio = if (0 <= report && 8388608 >= report) {
            (report.toFloat() / 8388608 * 10 + 0).roundToInt().toString()
        } else {
            if (8388609 <= report && 33554432 >= report) {
                ((report - 8388608).toFloat() / 8388608 / 3 * 10 + 10).roundToInt().toString()
            } else {
                if (1 <= report && 83886080 >= report) {
                    ((report - 33554432).toFloat() / 8388608 / 6 * 10 + 20).roundToInt().toString()
                } else {
                    if (83886081 <= report && 167772160 >= report) {
                        ((report - 83886080).toFloat() / 8388608 / 10 * 10 + 30).roundToInt().toString()
                    } else {
                        if (167772161 <= report && 419430400 >= report) {
                            ((report - 167772160).toFloat() / 8388608 / 30 * 10 + 40).roundToInt().toString()
                        } else {
                            if (419430401 <= report && 838860800 >= report) {
                                ((report - 419430400).toFloat() / 8388608 / 25 * 10 + 50).roundToInt().toString()
                            } else {
                                if (838860801 <= report && 1677721600 >= report) {
                                    ((report - 838860800).toFloat() / 8388608 / 100 * 15 + 70).roundToInt().toString()
                                } else {
                                    if (1677721601 <= report && 4194304000L >= report) {
                                        ((report - 1677721600).toFloat() / 8388608 / 300 * 13 + 85).roundToInt().toString()
                                    } else {
                                        // Negative values and values above 4194304000 land here
                                        // and show fixed text instead of a number.
                                        o0OOOoo.oOoOO0(byteArrayOf(), 74)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val levelView = mBinding.levelView
        val builder = TextBuilders.labelBuilder(byteArrayOf(), 210, levelView)
        TextBuilders.appendValue(byteArrayOf(), 110, builder, ratio)
        levelView.text = builder.append(StringCodec.decode(byteArrayOf(), 3)).toString()

        // Without recommendations, the container keeps its layout default and no overlay is
        // created.
        if (ScenesManager.getInstance().isRecommendEnabled()) {
            mBinding.container.visibility = View.VISIBLE
            val adIds = (mModel as ScenesViewModel).requireSceneInfo().sceneIds
            // Only the first scene id is used; a null list leaves both the name and the click
            // target null.
            val bean = adIds?.get(0)
            val adName = bean?.let { (mModel as ScenesViewModel).requireSceneInfo().getSceneName(it) }
            mBinding.actionView.text = adName
            mBinding.actionView.setOnClickListener(SceneClickListener(this, bean))
            val view = mBinding.actionView

            // The overlay needs real positions, so before the first layout, or while one is
            // pending, the work is handed to LayoutChangeListener.
            if (view.isLaidOut && !view.isLayoutRequested) {
                // Removing the previous overlay first keeps repeated calls from stacking overlays.
                layoutTracker.removeFromParent(floatingView)
                val resources = AppComponentHolder.baseAppComponent.application().resources
                val startXOffset =
                    TextBuilders.displayMetrics(byteArrayOf(), 14, resources).density * -30.0f + 0.5f
                floatingView = layoutTracker.showAnimation(
                    mBinding.container,
                    mBinding.constraint,
                    20,
                    startXOffset.toInt(),
                    100.0f
                )

            } else {
                view.addOnLayoutChangeListener(LayoutChangeListener(this))
            }
        }
    }
    val sceneConfig: TimeLeftViewModel
        get() = reportDataHolder

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the overlay together with the view; floatingView still refers to the removed
        // view until the next show replaces it.
        layoutTracker.removeFromParent(floatingView)
    }
}
