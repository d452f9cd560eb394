package app.network.callback

import app.ad.model.AdSlotKey
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A step waiting on an ad goes on once the ad is closed or has failed, and on no other state. */
@RunWith(RobolectricTestRunner::class)
class StateEventConsumerTest {

    @Test
    fun theWaitingStepGoesOnWhenTheAdClosesOrFails() {
        val goneOn = mutableListOf<AdStatus>()
        var status = AdStatus.LOAD_START
        val consumer = StateEventConsumer<Any>({ ok -> if (ok) goneOn.add(status) })

        for (s in AdStatus.values()) {
            status = s
            consumer.accept(AdSlotKey(Unit, s, "slot"))
        }

        assertEquals(listOf(AdStatus.CLOSE, AdStatus.ERROR), goneOn)
    }
}
