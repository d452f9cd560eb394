package ad.nativead.render

import com.vimedia.ad.common.ADParam
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VimediaAdListenerTest {

    @Test
    fun theStatusLineNamesTheAdItem() {
        val param = ADParam().apply { setPositionName("home_banner") }
        val listener = VimediaAdListener.instance.value

        val line = listener.describeParam(param)

        assertTrue(line, line.contains("home_banner"))
        assertTrue(line, line.contains(param.id.toString()))
        // the status callbacks log the same line without failing, also for a failed load without its error
        listener.ooOoooO0(param, ADParam.ADItemStaus_LoadFail)
        listener.o0OOOoo(param)
    }
}
