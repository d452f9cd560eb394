/*
 * Decides whether the app may read shared storage. checkAndNavigate first honours a stored switch,
 * then asks hasPersistedUriPermission, and if neither grants access it opens a route carrying the
 * channel and reports false. Persisted grants are inspected only on Android 11 and later; older
 * versions always count as permitted.
 */
package app.storage.saf

import android.content.Context
import android.os.Build
import app.console.report.AppProxy
import app.storage.files.Preferences
import com.alibaba.android.arouter.launcher.ARouter as ArouterService
import support.text.StringDecoder
import shared.codec.TextDecoder

object SafAccessKt {
    /**
     * 检查是否已有持久化的 URI 读取权限，没有则导航到指定路由。
     * @param context 用于检查的上下文。
     * @param channel 跳转时作为参数传递的值
     * @param callback 检查结果回调，返回一个布尔值，表示是否有权限。
     */
    @JvmStatic
    fun checkAndNavigate(context: Context, channel: String, callback: (Boolean) -> Unit) {
        // 开关开启时直接视为已有权限
        if (AppProxy.isStarted() && Preferences.getBoolean(
                StringDecoder.decode(byteArrayOf(), 37),
                false
            )
        ) {
            // Reached only when AppProxy reports started and the stored flag is true, so the
            // persisted-grant check is skipped.
            callback.invoke(true);
            return
        }

        val hasPermission: Boolean = hasPersistedUriPermission(context)
        if (hasPermission) {
            callback.invoke(true)
        } else {
            ArouterService.getInstance().build(
                TextDecoder.decode(byteArrayOf(), 107)
            ).withString(
                TextDecoder.decode(byteArrayOf(), 249),
                channel
            ).navigation()
            // The navigation does not wait for the user, so the callback gets false at once rather
            // than after access is granted.
            callback.invoke(false)
        }
    }

    @JvmStatic
    fun hasPersistedUriPermission(context: Context): Boolean {
        if (isAndroid11OrLater) {
            try {
                for (uriPermission in context.contentResolver.persistedUriPermissions) {
                    // Only a read grant whose URI string exactly matches one decoded value counts;
                    // grants on any other URI are ignored.
                    if (uriPermission.isReadPermission && uriPermission.uri.toString() ==
                        TextDecoder.decode(byteArrayOf(), 209)
                    ) {
                        return true
                    }
                }
            } catch (ignored: Exception) {
                // A failing resolver query is printed and then treated as no permission.
                ignored.printStackTrace()
            }
            return false
        }
        return true
    }

    /**
     * Checks if Android 11 (API level 30) or above exists.
     * @return If Android 11 or above returns `true`， otherwise `false`
     */
    @JvmStatic
    val isAndroid11OrLater: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
