package mirorio.ui

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.anim.fly.tween.AnimState
import com.alibaba.android.arouter.launcher.ARouter
import com.app.game.scratchers.databinding.GameScratchFragmentScratchersBinding
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WalletBalanceObserverTest {

    @Test
    fun aGoldCountStepShowsInTheScratchPagesWallet() {
        val fragment = ARouter.getInstance().build("/mirorio/pages/home").navigation() as MirorioFragment
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = 0x7f0e0004 })
        activity.supportFragmentManager.beginTransaction().add(0x7f0e0004, fragment).commitNow()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val goldText = (fragment.binding as GameScratchFragmentScratchersBinding).headerToolbar.getWalletView().binding.goldText
        val observer = WalletBalanceObserver<Any>(MirorioFragmentHolder(fragment))

        observer.onChanged(AnimState.Progress("12.5"))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(12.5f, goldText.text.toString().toFloat(), 0.01f)

        // only count steps reach the wallet
        observer.onChanged(AnimState.Start(android.animation.ValueAnimator()))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(12.5f, goldText.text.toString().toFloat(), 0.01f)
    }
}
