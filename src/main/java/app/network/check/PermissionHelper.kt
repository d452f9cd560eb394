package app.network.check

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.anim.filter.LoggerFactory
import androidx.core.util.Consumer
import com.xhyandroidkl.ywqctstech.R

/**
 * Asks the user for the permission the network check needs. The answer goes to the callback through
 * [PermissionRetryLambda]: yes at once, otherwise the question comes again until it was declined twice.
 */
object PermissionHelper {
    /** How many times the user has declined so far. */
    @JvmField
    var requestCount = 0

    fun createPermissionRequest(): LoggerFactory.AdLogger = LoggerFactory.getLogger("PermissionHelper")

    fun showPermissionDialog(activity: FragmentActivity, callback: Consumer<Boolean>) {
        val onResult = PermissionRetryLambda(callback, activity)
        AlertDialog.Builder(activity)
            .setMessage(R.string.network_permission_message)
            .setPositiveButton(android.R.string.ok) { _, which -> onResult(which) }
            .setNegativeButton(android.R.string.cancel) { _, which -> onResult(which) }
            .setCancelable(false)
            .show()
    }
}
