/*
 * Checks when an AdStatusConsumer resumes the coroutine it was given. stepResult suspends on a
 * cancellable continuation, feeds the statuses to the consumer in order and waits at most one
 * second, returning true when the consumer resumed it and null when it never did.
 */
package app.steprunner

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdStatusStepTest {

    /** Waits for an ad step whose ad reports [statuses] through the step's consumer. */
    private fun stepResult(vararg statuses: AdStatus): Boolean? = runBlocking {
        // withTimeoutOrNull cancels the wait after 1000 ms and returns null instead of throwing.
        withTimeoutOrNull(1_000) {
            suspendCancellableCoroutine<Boolean> { cont ->
                val consumer = AdStatusConsumer<AdStatus>(cont)
                // The statuses are fed inside the suspend block, so a resume from any of them is
                // taken at once.
                statuses.forEach { consumer.accept(it) }
            }
        }
    }

    @Test
    fun anAdStepGoesOnOnceTheAdClosesOrFails() {
        // CLOSE after LOAD_SUCCESS ends the step, and ERROR alone ends it too.
        assertEquals(true, stepResult(AdStatus.LOAD_SUCCESS, AdStatus.CLOSE))
        assertEquals(true, stepResult(AdStatus.ERROR))
    }

    @Test
    fun anAdStepWaitsWhileTheAdOnlyLoads() {
        // None of these statuses ends the step, so the wait times out and gives null.
        assertNull(stepResult(AdStatus.LOAD_START, AdStatus.LOAD_SUCCESS, AdStatus.REWARD))
    }
}
