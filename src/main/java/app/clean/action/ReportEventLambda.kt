/*
 * Sends the fragment's current cleanItems to the scheduler instance held by JunkScheduler, using
 * code 4.
 */
package app.clean.action

import o0oO0O00.ooOooo.oO00OOo0.executor.junk.JunkScheduler
import com.vellafen.module.tx.TxCleanFragment

class ReportEventLambda(val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        JunkScheduler.holder.get().dispatchItems(4, fragment.cleanItems)
    }
}
