/*
 * Robolectric test of LocationPermissionDialog. The dialog is shown in an AppCompat activity with
 * a lambda that records each answer, and a click on either button must deliver exactly one boolean
 * and remove the dialog.
 */
package app.location.dialog

import androidx.appcompat.app.AppCompatActivity
import app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LocationPermissionDialogTest {

    private fun showDialog(answers: MutableList<Boolean>): Pair<AppCompatActivity, LocationPermissionDialog> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // Each call builds a new activity and dialog but appends to the same answers list, so the
        // second dialog's answer extends it.
        val dialog = LocationPermissionDialog { answers.add(it) }
        dialog.show(activity.supportFragmentManager, "location")
        // Idling the main looper completes the show transaction, so requireView finds the dialog's
        // buttons.
        ShadowLooper.idleMainLooper()
        return activity to dialog
    }

    @Test
    fun openAnswersTrueCancelAnswersFalseAndBothClose() {
        val answers = mutableListOf<Boolean>()
        val (activity, dialog) = showDialog(answers)
        assertTrue(dialog.isAdded)
        dialog.requireView().findViewById<android.view.View>(R.id.btn_open).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true), answers)
        // isAdded being false shows that the dialog dismissed itself after answering.
        assertFalse(dialog.isAdded)

        val (_, second) = showDialog(answers)
        second.requireView().findViewById<android.view.View>(R.id.btn_cancel).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true, false), answers)
        assertFalse(second.isAdded)
        activity.finish()
    }
}
