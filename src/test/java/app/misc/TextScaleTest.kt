/*
 * Exercises the text-scale setting end to end. openContainer builds the routed container activity
 * around an empty Fragment, a TextScaleTextView with base size 16 is attached to the decor view,
 * and TextScaleDialog is opened over it. The test follows the level stored in KeyValueStore and
 * the view's text size through four steps: opening the dialog, moving the seek bar, confirming,
 * and reopening after the view is detached. Sizes are compared in pixels through sp, so screen
 * density cancels out.
 */
package app.misc

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base.common.core.service.holder.ServiceHolder
import app.storage.kv.KeyValueStore
import app.ui.textscale.TextScaleDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.kits.textscale.TextScaleTextView
import com.xhyandroidkl.ywqctstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TextScaleTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Puts a blank fragment in the holder, navigates the container route and builds the activity
     * from the captured intent; the returned activity is already through setup.
     */
    private fun openContainer(): FragmentActivity {
        ServiceHolder.current().put("Contain:Fragment", Fragment())
        ARouter.getInstance().build("/base/page/container").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java), intent
        ).setup().get()
    }

    /**
     * Converts sp to pixels with the activity's display metrics, the same unit textSize reports;
     * for example, 16 * 1.2 gives 19.2 sp.
     */
    private fun sp(activity: FragmentActivity, value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, activity.resources.displayMetrics)

    @Test
    fun chosenStepIsStoredAndScaledViewsFollowIt() {
        val activity = openContainer()
        val text = TextScaleTextView(activity)
        (activity.window.decorView as ViewGroup).addView(text)
        text.setBaseTextSize(16f)
        // default level 2: scale 1.2
        assertEquals(sp(activity, 16f * 1.2f), text.textSize, 0.01f)

        val dialog = TextScaleDialog()
        dialog.show(activity.supportFragmentManager, "text_scale")
        ShadowLooper.idleMainLooper()
        val seekBar = dialog.requireView().findViewById<SeekBar>(R.id.seek_bar)
        // A maximum of 2 gives three steps, 0 to 2, one per small, medium and large option.
        assertEquals(2, seekBar.max)
        // Setting the bar's maximum (after its listener) reports step 0, so the dialog opens on "small".
        assertEquals(0, seekBar.progress)
        assertTrue(dialog.binding.smallOption.isSelected)
        // Step 0 is stored as level 1 and gives scale 1.0. Step 2 is stored as 3 and gives 1.3, so
        // the stored level is the step plus one.
        assertEquals(1, KeyValueStore.getInstance().getStoredInt())
        assertEquals(sp(activity, 16f * 1.0f), text.textSize, 0.01f)

        // Setting progress from code still reaches the bar's change listener, so the selected
        // option and the attached view update before confirm.
        seekBar.progress = 2
        assertTrue(dialog.binding.largeOption.isSelected)
        assertFalse(dialog.binding.mediumOption.isSelected)
        assertEquals(sp(activity, 16f * 1.3f), text.textSize, 0.01f)

        dialog.binding.confirmButton.performClick()
        ShadowLooper.idleMainLooper()
        // Null after idling shows that confirm removed the dialog from the fragment manager.
        assertNull(activity.supportFragmentManager.findFragmentByTag("text_scale"))
        assertEquals(3, KeyValueStore.getInstance().getStoredInt())

        // A detached view no longer follows the setting.
        (activity.window.decorView as ViewGroup).removeView(text)
        // The second dialog again opens on step 0 and stores level 1. The detached view keeps its
        // 1.3 size, so views follow the setting only while attached.
        val again = TextScaleDialog()
        again.show(activity.supportFragmentManager, "text_scale")
        ShadowLooper.idleMainLooper()
        assertEquals(0, again.binding.seekBar.progress)
        assertEquals(1, KeyValueStore.getInstance().getStoredInt())
        assertEquals(sp(activity, 16f * 1.3f), text.textSize, 0.01f)
    }
}
