/*
 * Invoking it passes the fragment's cleanItems to the JunkScheduler holder's dispatchItems, always
 * with the fixed code 2.
 */
package app.clean.action

import o0oO0O00.ooOooo.oO00OOo0.executor.junk.JunkScheduler
import com.vellafen.module.tx.TxCleanFragment

/**
 * 将清理条目分发给调度器
 */
class ReportLambda(val fragment: TxCleanFragment) : () -> Unit {


    override fun invoke() {
        JunkScheduler.getHolder()
            .dispatchItems(2, fragment.cleanItems)
    }
}
