/*
 * Opens PointFragment through its ARouter path inside an AppCompatActivity and checks its list
 * against the notification setting of Robolectric's shadow NotificationManager. With notifications
 * off, the count reads "1" and the first row carries the notification icon. With them on, the
 * count reads "0" and the adapter holds no rows. The setting is made before openPage, because the
 * page is built and laid out there.
 */
package com.vellafen.module.cleanup.ui.point

import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.app.feature.cleanup.databinding.ItemBinding
import com.xhyandroidkl.ywqctstech.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PointPageTest {

    /**
     * Sets what areNotificationsEnabled reports to any code in this test that asks the system
     * NotificationManager.
     */
    private fun notificationsEnabled(enabled: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(manager).setNotificationsEnabled(enabled)
    }

    /** The fix-it page from the route table, shown in an activity, its list laid out. */
    private fun openPage(): PointFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The AppCompat theme is set before setup, which is when the activity is created and its
        // views are built.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val fragment = ARouter.getInstance().build("/cl/fragment/point").navigation() as PointFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs any work the page posted to the main looper, so the list has its data before it is
        // measured.
        ShadowLooper.idleMainLooper()
        // A RecyclerView creates row views only when laid out, so it gets an exact 1080 by 1920
        // size here. Without it, findViewHolderForAdapterPosition would find no row.
        fragment.mBinding.recyclerView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        return fragment
    }

    // Notifications off: the page counts one open point and lists it as the notification row.
    @Test
    fun listsTheNotificationPointWhileNotificationsAreOff() {
        notificationsEnabled(false)
        val fragment = openPage()

        assertEquals("1", fragment.mBinding.tvCount.text.toString())
        val row = fragment.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!
        // The row's binding is reached through the generic holder and cast to ItemBinding.
        // createdFromResId then gives the resource id of the left icon's drawable.
        val binding = (row as app.ui.mvvm.base.ItemBindingAdapter<*>.BindingViewHolder).binding as ItemBinding
        assertEquals(R.drawable.cleanup_icon_point_notify, shadowOf(binding.ivLeft.drawable).createdFromResId)
    }

    // Notifications on: nothing is left to fix.
    @Test
    fun listsNothingWhileNotificationsAreOn() {
        notificationsEnabled(true)
        val fragment = openPage()

        assertEquals("0", fragment.mBinding.tvCount.text.toString())
        assertEquals(0, fragment.mBinding.recyclerView.adapter!!.itemCount)
    }
}
