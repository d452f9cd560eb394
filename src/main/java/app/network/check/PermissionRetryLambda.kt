/*
 * Result callback for the permission dialog that retries through PermissionHelper and shares its
 * requestCount across all instances.
 */
package app.network.check

import androidx.fragment.app.FragmentActivity
import androidx.core.util.Consumer

class PermissionRetryLambda(
    private val callback: Consumer<Boolean>,
    private val activity: FragmentActivity
) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        // 结果为 -1 时回调 true；否则累计次数，达到 2 次回调 false，未达到则重新弹出
        if (p1 == -1) {
            callback.accept(true)
        } else {
            // requestCount is not reset here. If a count of 1 is left from an earlier flow, the
            // next failure reports false at once.
            PermissionHelper.requestCount++
            if (PermissionHelper.requestCount >= 2) {
                callback.accept(false)
            } else {
                PermissionHelper.showPermissionDialog(activity, callback)
            }
        }
    }
}
