package app.award.model

import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowLooper

/** Gold views credit the app-wide wallet: this keeps its loaded value before a test and puts it back after. */
class WalletRule : ExternalResource() {
    private var walletBefore = 0f

    override fun before() {
        val controller = MiningController.instance.apply { ensureSession() }
        // the session's loads (defaults, no server) end first, so the wallet is put back to its loaded value
        val deadline = System.currentTimeMillis() + 10_000
        while (controller.getProgress() == 0f && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        walletBefore = controller.getProgress()
    }

    override fun after() {
        val controller = MiningController.instance
        val now = controller.getProgress()
        if (now != walletBefore) controller.addProgress(walletBefore - now)
    }
}
