/*
 * Tests the toolbox page's view model and tile list. toolbox() builds a resumed activity, takes
 * the view model from the same factory the page uses, and idles the main looper so the tool list
 * is filled before use. The tests check the following: the eight tool types and their icons in
 * order; that the page's adapter makes its tiles over ToolsItemBinding; that tool 311 logs the
 * overlay permission state read on each click; and that tool 511 leaves the torch off and shows a
 * dialog whose button closes it.
 */
package app.cleanup.tools

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.main.databinding.ToolsItemBinding
import app.ui.mvvm.base.OptionalItemBindingAdapter
import app.flashlight.FlashlightController
import app.module.cleanup.scenes.ui.model.tools.ToolsViewModelFactory
import app.tools.model.ToolItem
import app.tools.viewmodel.ToolsViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.ui.scenes.model.tools.ToolsFragment
import com.xhyandroidkl.ywqctstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class ToolboxTest {

    private fun toolbox(): Pair<AppCompatActivity, ToolsViewModel> {
        // setup() takes the activity through create, start and resume, so it can own the view
        // model and host dialogs.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The toolbox page makes its view model the same way (ToolsFragment.getViewModel).
        val model = ViewModelProvider(activity, ToolsViewModelFactory())[ToolsViewModel::class.java]
        // This lets any work posted to the main looper finish; otherwise toolsData may still be
        // empty when the tests read it.
        ShadowLooper.idleMainLooper()
        return activity to model
    }

    @Test
    fun toolboxListsItsEightToolsWithTheirIcons() {
        // The route resolves to a fragment instance rather than starting an activity.
        assertTrue(ARouter.getInstance().build("/cleanupx/fragment/tools").navigation() is ToolsFragment)
        val (_, model) = toolbox()
        val items = model.toolsData.value!!.items!!
        // The types run from 111 to 811 in steps of 100, in the same order as the icon list
        // checked next.
        assertEquals(listOf(111, 211, 311, 411, 511, 611, 711, 811), items.map { it.type })
        assertEquals(
            listOf(
                R.drawable.cleanup_icon_tools_weather, R.drawable.cleanup_icon_tools_calendar,
                R.drawable.cleanup_icon_tools_flow, R.drawable.cleanup_icon_tools_parameter,
                R.drawable.cleanup_icon_tools_flashlight_open, R.drawable.cleanup_icon_tools_font,
                R.drawable.cleanup_icon_tools_alarm, R.drawable.cleanup_icon_tools_album
            ),
            items.map { it.iconRes() }
        )
    }

    @Test
    fun theToolboxGridMakesItsTilesOverTheTileBinding() {
        val (activity, _) = toolbox()
        // the page's own adapter, as its list shows it (ToolItem rows are its only type)
        val holder = ToolsFragment().adapter.onCreateViewHolder(RecyclerView(activity).apply { layoutManager = GridLayoutManager(activity, 2) }, 0)
        // The cast fails if the adapter makes any other holder type, and the check fails if the
        // holder's binding is not the tile binding.
        assertTrue((holder as OptionalItemBindingAdapter.BindingViewHolder).mBinding is ToolsItemBinding)
    }

    @Test
    fun overlayToolLogsTheOverlayPermissionState() {
        val (activity, model) = toolbox()
        // The overlay state is false for the first click and true for the second. The log is
        // cleared first, so only these two clicks' entries are counted.
        ShadowSettings.setCanDrawOverlays(false)
        ShadowLog.clear()
        model.handleToolClick(activity, ToolItem(311))
        ShadowSettings.setCanDrawOverlays(true)
        model.handleToolClick(activity, ToolItem(311))
        // Event names are hidden strings (read as ""): the logged label ends with the state read.
        val labels = ShadowLog.getLogs().filter { it.type == Log.DEBUG }.map { it.msg }
        // Passing labels.toString() as the message shows every collected label if the check fails.
        assertTrue(labels.toString(), labels.containsAll(listOf("false", "true")))
        // Comparing the first "false" with the last "true" checks that the two states were logged
        // in click order.
        assertTrue(labels.indexOf("false") < labels.lastIndexOf("true"))
    }

    @Test
    fun flashlightToolShowsTheFailureDialogWhileTheCameraServiceNameIsHidden() {
        val (activity, model) = toolbox()
        model.handleToolClick(activity, ToolItem(511))
        // getSystemService(hidden name "") gives no CameraManager: turnOn throws and the page shows its failure dialog.
        assertFalse(FlashlightController.isTorchEnabled)
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        // Clicking the dialog's button must dismiss it, as the next assertion checks.
        dialog.findViewById<android.view.View>(R.id.button).performClick()
        assertFalse(dialog.isShowing)
    }
}
