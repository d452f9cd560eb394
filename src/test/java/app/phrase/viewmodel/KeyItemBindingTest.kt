package app.phrase.viewmodel

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.phrase.R
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class KeyItemBindingTest {

    @Test
    fun aFailedRewardVideoTellsTheRewardWasNotGiven() {
        val fragment = ARouter.getInstance().build("/phrase/new").navigation() as PhraseFragment
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = 0x7f0e0005 })
        activity.supportFragmentManager.beginTransaction().add(0x7f0e0005, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        val handler = KeyItemBinding(PhraseHost(fragment))
        val toasts = ShadowToast.shownToastCount()

        handler(AdStatus.CLICK)
        assertEquals(toasts, ShadowToast.shownToastCount())

        handler(AdStatus.ERROR)
        ShadowLooper.idleMainLooper()
        val toast = ShadowToast.getLatestToast().view as LinearLayout
        assertEquals(activity.getString(R.string.get_award_err), (toast.getChildAt(0) as TextView).text.toString())
    }
}
