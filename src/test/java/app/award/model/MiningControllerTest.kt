package app.award.model

import android.os.Looper
import app.base.common.lib.core.app.AppComponentHolder
import app.base.common.lib.core.app.BaseAppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MiningControllerTest {

    @Before
    fun component() {
        AppComponentHolder.baseAppComponent = BaseAppComponent(RuntimeEnvironment.getApplication())
    }

    /** Waits until the session's config load (no server here) has handed its value to the wallet. */
    private fun startedWallet(): MiningController {
        val controller = MiningController.instance
        controller.ensureSession()
        val deadline = System.currentTimeMillis() + 10_000
        while (controller.getProgress() == 0f && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        Thread.sleep(300) // the first of the session's two loads ends too
        return controller
    }

    @Test
    fun aRewardIsSizedByTheRuleAndCreditedUpToTheCap() {
        val controller = startedWallet()
        val session = controller.session
        // without the server the session runs on its defaults
        assertEquals(8.88f, controller.getProgress(), 0.0001f)
        assertEquals(1000f, session.scale)

        // at 8.88 the default rule pays 400..600 thousandths
        val reward = controller.collectRewards()
        assertTrue("$reward", reward in 0.4f..0.6f)
        controller.addProgress(reward)
        assertEquals(8.88f + reward, controller.getProgress(), 0.0001f)
        assertEquals(controller.getProgress(), session.cachedValue, 0.0001f)

        // the wallet stops at the cap, and a full wallet earns nothing more
        controller.addProgress(1000f)
        assertEquals(session.maxScale, controller.getProgress(), 0f)
        assertEquals(0f, controller.collectRewards(true), 0f)

        // a server precision of whole coins divides rewards by one
        PrecisionConfigPresenter.applyDecimalScale(session, com.mc.cpyr.lib_common.game.bank.Decimal.ZERO_DECIMAL)
        assertEquals(1f, session.scale)
        PrecisionConfigPresenter.applyDecimalScale(session, com.mc.cpyr.lib_common.game.bank.Decimal.THREE_DECIMAL)
    }
}
