package com.mc.cpyr.lib_common.dialog.vest

import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The award dialog's route (its page parses a hidden colour for the amount line as soon as it is created). */
@RunWith(RobolectricTestRunner::class)
class AwardDialogTest {
    @Test
    fun theAwardRouteGivesTheAwardDialog() {
        assertTrue(ARouter.getInstance().build("/libcommon/cornucopia/fm/award").navigation() is AwardDialog)
    }
}
