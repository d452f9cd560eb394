package app.shell.tabs

import android.content.Intent
import app.boot.BootReceiver
import app.scenes.model.OneKeySpeedTaskData
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {

    @Test
    fun startActionRegistersAndOpensTheSpeedScene() {
        val app = RuntimeEnvironment.getApplication()
        // The actions are the package name plus a hidden suffix that reads as "": all six equal the package name,
        // so the first branch (START) takes every action sent.
        assertEquals(app.packageName, BootReceiver.ACTION_START)
        assertEquals(BootReceiver.ACTION_START, BootReceiver.ACTION_BRING_FRONT)
        BootReceiver().onReceive(app, Intent(BootReceiver.ACTION_START))
        assertTrue(ScenesManager.getInstance().getScene(27) is OneKeySpeedTaskData)
    }
}
