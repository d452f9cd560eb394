/*
 * Shows a two-column grid of tool items drawn from a ViewModel shared across the host activity,
 * and keeps the flashlight state in step with the fragment's lifecycle. initView resets the
 * flashlight controller, styles the toolbar and sets the grid layout. initObserver then feeds each
 * toolsData emission into the lazily built adapter. onStop and onDestroyView both turn the
 * flashlight off and redraw the list.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools

import android.graphics.Color
import android.hardware.camera2.CameraManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.widget.adapter.MediaAdapter
import app.module.cleanup.R
import app.module.cleanup.databinding.CleanupxFragmentToolsBinding
import app.module.cleanup.scenes.ui.model.tools.ToolsItemClickListener
import app.tools.viewmodel.ToolsViewModel
import app.module.cleanup.scenes.ui.model.tools.ToolsViewModelFactory
import app.cleanup.tools.adapter.ToolsItemAdapter
import app.tools.model.ToolItem
import app.flashlight.FlashlightController
import app.context.AppContext
import app.ui.mvvm.base.ModelBindingFragment as BaseBindingFragment
import app.core.bridge.call.CallBridge as EncodedInvoker
import support.text.StringDecoder
import app.log.Logger
import support.text.StringDecoder as ByteUtil

@Route(path = "/cleanupx/fragment/tools")
class ToolsFragment : BaseBindingFragment<ToolsViewModel, CleanupxFragmentToolsBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Runs once, when the companion object is first initialized; its result is discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 208)
        }
    }

    /**
     * Built on first access, which can come from the observer, onStop or onDestroyView. The click
     * listener gets the outer MediaAdapter, not the ToolsItemAdapter.
     */
    val adapter: MediaAdapter by lazy {
        MediaAdapter().apply mediaAdapter@{
            register(ToolItem::class.java, ToolsItemAdapter().apply {
                onItemClickListener = ToolsItemClickListener(this@ToolsFragment, this@mediaAdapter)
            })
        }

    }

    override fun getLayoutId(): Int = R.layout.cleanupx_fragment_tools

    /**
     * Scoped to requireActivity(), so every fragment in the same activity gets one instance, and
     * it outlives this fragment's view.
     */
    override fun getViewModel(): ToolsViewModel =
        ViewModelProvider(requireActivity(), ToolsViewModelFactory()).get(ToolsViewModel::class.java)

    override fun initData() {
        Logger.info(StringDecoder.decode(byteArrayOf(), 3), ByteUtil.decodeString(byteArrayOf(), 237) + this)
    }

    override fun initObserver() {
        super.initObserver()
        Logger.info(StringDecoder.decode(byteArrayOf(), 143), ByteUtil.decodeString(byteArrayOf(), 85) + this)
        // Tied to viewLifecycleOwner, so the observer is removed with the view and re-added when
        // the view is recreated.
        mModel.toolsData.observe(viewLifecycleOwner) {
            // Attach the adapter only once
            if (EncodedInvoker.call(byteArrayOf(), 133, mBinding.rvToolsList) == null) {
                mBinding.rvToolsList.adapter = adapter
            }
            // Null items give an empty list, which clears the grid instead of keeping old rows.
            val list = ArrayList<Any>()
            it.items?.let { items ->
                list.addAll(items)
            }
            adapter.setDataList(list)
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        Logger.info(StringDecoder.decode(byteArrayOf(), 93), ByteUtil.decodeString(byteArrayOf(), 102) + this)
        // isOpen is cleared both before and after the camera manager is assigned.
        FlashlightController.isOpen = false
        FlashlightController.cameraManager =
            AppContext.get().getSystemService(StringDecoder.decode(byteArrayOf(), 8)) as CameraManager
        FlashlightController.isOpen = false
        mBinding.toolbarLayout.toolbarContainer.setBackgroundColor(Color.parseColor(ByteUtil.decodeString(byteArrayOf(), 99)))
        val toolbar = mBinding.toolbarLayout.toolbar
        toolbar.title = ByteUtil.decodeString(byteArrayOf(), 50)
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // Two columns: for example, five items fill three rows, and the last row has one cell.
        mBinding.rvToolsList.layoutManager = GridLayoutManager(context, 2)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The light is also turned off in onStop, so it goes off even when the view survives.
        FlashlightController.turnOff()
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        FlashlightController.turnOff()
        adapter.notifyDataSetChanged()
    }


}
