/*
 * Runs a junk scan screen on top of a Lottie page fragment: it loads a cached list into a
 * fragment-scoped JunkViewModel and shows the scanned size from that model's LiveData. Animation
 * phases go through a scenes view model that is shared with the host activity. Each phase override
 * hides or shows the size views, starts its animation and passes the received consumer on, so the
 * scenes view model can report back. The scan is started both in observeLoading and in
 * observePlayback, and the size views are made visible only during loading.
 */
package app.junk.viewmodel

import android.graphics.Color
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.LottiePageFragment as LottieFragment

import app.ui.mvvm.base.BaseViewModel
import app.media.model.CountdownCallback as TriConsumer
import androidx.core.util.Consumer as ValueConsumer
import app.core.scenes.R
import app.core.scenes.databinding.ScenesFragmentJunkBinding
import app.scenes.adloading.ScenesViewModel as JunkScenesViewModel
import app.scenes.adloading.SceneViewModelFactory as JunkScenesViewModelFactory
import app.modules.scenes.ui.task.fragment.TaskFragment as JunkTaskFragment
import app.storage.files.FragmentHelper
import app.lib.base.utils.data.cache.DataCache
import app.foundation.core.lib.util.format.FileSizeFormatter as SizeFormatter
import app.promo.core.ui.text.span.util.PromoUiUtil as SpanHelper
import app.util.format.message.LogFormatter as TextConcat
import support.text.StringDecoder as ByteStringDecoder

class JunkScanFragment : LottieFragment() {

    companion object {
        init {
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 43)
        }

        /**
         * Casts the base class's mBinding to this layout's binding type; the cast throws if
         * getLayoutId ever points at a different layout.
         */
        private fun bindingOf(fragment: JunkScanFragment): ScenesFragmentJunkBinding {
            return fragment.mBinding as ScenesFragmentJunkBinding
        }
    }

    /**
     * Set from outside; it receives every state passed to onAnimationStateChanged, and nothing
     * happens while it is null.
     */
    var stateConsumer: ValueConsumer<Boolean>? = null

    /**
     * Scoped to this fragment rather than the activity, so each fragment instance has its own scan
     * state; it is created on first access.
     */
    val junkViewModel: JunkViewModel by lazy {
        ViewModelProvider(this, JunkViewModelFactory()).get(JunkViewModel::class.java)
    }

    /**
     * Reads mModel, which is expected to hold the instance from getViewModel; the cast throws if
     * it holds another type.
     */
    private val scenesViewModel: JunkScenesViewModel
        get() = mModel as JunkScenesViewModel

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_junk
    }

    override fun initObserver() {
        super.initObserver()
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and the binding
        // is not touched afterwards. Each new value sets the number and the unit text separately
        // from the same Long.
        junkViewModel.junkSizeLiveData.observe(viewLifecycleOwner, object :
            Observer<Long> {
            override fun onChanged(value: Long) {
                val statusCode = value
                bindingOf(this@JunkScanFragment).sizeTv.text = SizeFormatter.getSizeText(statusCode)
                bindingOf(this@JunkScanFragment).unitTv.text = SizeFormatter.getUnitText(statusCode)
            }
        })
    }

    /**
     * Scoped to the activity, so other fragments of that activity share the same scenes state.
     */
    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), JunkScenesViewModelFactory())
            .get(JunkScenesViewModel::class.java)
    }

    override fun initView() {
        val title = SpanHelper.highlight(
            ByteStringDecoder.decode(byteArrayOf(), 130),
            arrayOf<String>(),
            Color.parseColor(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 42)),
        )

        bindingOf(this).headerLayout.titleTv.text = title
        // The owner is the fragment itself, not viewLifecycleOwner, so this observer lives for the
        // fragment's whole lifetime.
        scenesViewModel.sceneLiveData.observe(this, JunkSceneObserver(this))
        bindingOf(this).toolbarLayout.toolbarRoot.setBackgroundResource(android.R.color.transparent)
        bindingOf(this).toolbarLayout.toolbar.title = scenesViewModel.sceneEntry().title
        bindingOf(this).toolbarLayout.toolbar.navigationIcon = null
    }

    override fun initData() {
        // The safe cast gives null when the entry is missing or is not a List; element types are
        // not checked, so non-String items are only caught when read. setDataList runs before
        // super.initData so the list is already set when the base work runs.
        val cached = DataCache.getInstance().get(ByteStringDecoder.decode(byteArrayOf(), 118))
        @Suppress("UNCHECKED_CAST")
        val list = cached as? List<String>
        junkViewModel.setDataList(list)
        super.initData()
    }

    override fun awaitFirstFrame(consumer: ValueConsumer<Boolean>) {
        bindingOf(this).sizeTv.visibility = View.GONE
        bindingOf(this).unitTv.visibility = View.GONE
        bindingOf(this).sizeHintView.visibility = View.GONE
        // The size text and the unit text are joined with no separator. With size display on, this
        // is wrapped in decoded text; otherwise a fixed decoded text is used.
        val fullText = SizeFormatter.getSizeText(junkViewModel.junkSize) + SizeFormatter.getUnitText(
            junkViewModel.junkSize
        )
        scenesViewModel.sceneEntry().setDescription(
            if (ScenesManager.getInstance().isShowSize()) {
                val builder = StringBuilder()
                TextConcat.appendDecoded(byteArrayOf(), 130, builder, fullText)
                TextConcat.appendDecodedAndBuild(byteArrayOf(), 151, builder)
            } else {
                ByteStringDecoder.decode(byteArrayOf(), 90)
            },
        )
        scenesViewModel.playStart(bindingOf(this).lottieView, consumer)
    }

    override fun observePlayback(consumer: ValueConsumer<Boolean>) {
        bindingOf(this).sizeTv.visibility = View.GONE
        bindingOf(this).unitTv.visibility = View.GONE
        bindingOf(this).sizeHintView.visibility = View.GONE
        // The return value is ignored here, unlike in observeLoading. The task fragment is placed
        // in task_layout with an empty tag.
        junkViewModel.startScan()
        FragmentHelper.showFragment(childFragmentManager, JunkTaskFragment(), R.id.task_layout, "")
        scenesViewModel.playEnd(bindingOf(this).lottieView, consumer)
    }

    override fun onAnimationStateChanged(state: Boolean) {
        stateConsumer?.accept(state)
    }

    override fun observeLoading(consumer: ValueConsumer<Boolean>) {
        bindingOf(this).sizeTv.visibility = View.VISIBLE
        bindingOf(this).unitTv.visibility = View.VISIBLE
        bindingOf(this).sizeHintView.visibility = View.VISIBLE
        scenesViewModel.playLoading(bindingOf(this).lottieView, consumer)
        // The returned progress drives observeProgress, which reports a total and a current step.
        val progress = junkViewModel.startScan()
        scenesViewModel.observeProgress(progress, object : TriConsumer<Int, Int, Boolean> {
            override fun onCountdown(total: Int, current: Int, flag: Boolean) {
                // the last step of the scan has been reached
                if (current >= total - 1) {
                    scenesViewModel.playLoadingEnd(bindingOf(this@JunkScanFragment).lottieView, consumer)
                }
            }
        })
    }
}
