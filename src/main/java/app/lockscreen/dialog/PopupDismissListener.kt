/*
 * Reacts to the settings popup closing. It reports a navigation event through the reporter from
 * ConfigHolder, then re-enables the anchor image view 200 ms later; GuideFragment passes in that
 * anchor when it builds the popup.
 */
package app.lockscreen.dialog

import android.widget.ImageView
import android.widget.PopupWindow
import app.startup.tasks.ConfigHolder

/**
 * 自定义PopupWindow的dismiss监听器。
 * 当PopupWindow被关闭时，会触发此监听器，执行相应的逻辑。
 */
class PopupDismissListener(
    /**
     * PopupWindow关联的锚点视图。
     * 用于在PopupWindow关闭后，恢复锚点视图的状态。
     */
    private val anchor: ImageView
) : PopupWindow.OnDismissListener {

    /**
     * 当PopupWindow被关闭时，此方法会被调用。
     */
    override fun onDismiss() {
        // 上报事件
        val reporter = ConfigHolder.eventReporter()
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (104 xor bytes[0].toInt()).toByte()
        reporter.onNavigate(String(bytes, Charsets.UTF_8))
        // 关闭弹出窗体后200毫秒再启用锚点视图
        anchor.postDelayed({
            anchor.isEnabled = true
        }, 200L)
    }
}
