/*
 * Click handler that writes a debug log entry and then dismisses the wrapped password dialog,
 * whichever view was clicked.
 */
package app.network.dialog

import android.view.View
import app.anim.filter.LoggerFactory as EventLogger
import kotlin.jvm.internal.Lambda

// 自定义消除点击监听器
class DismissClickListener(
    private val dialog: WifiPasswordDialog2
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        EventLogger.debug(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 32))
        // 在这里直接执行消除操作
        dialog.dismiss()
    }
}
