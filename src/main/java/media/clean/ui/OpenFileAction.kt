/*
 * Opens a file at a path in another app. It logs a tracking event labelled by the view model's
 * itemCount and takes the MIME type from the path's extension. It then builds an intent that
 * carries the file's content URI. An unknown type, having no other app that can handle the intent,
 * or a failed launch each end in a toast rather than an activity start.
 */
package media.clean.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.MimeTypeMap
import media.clean.common.ToastUtils
import app.tracking.EventTracker
import app.ui.tabs.util.getAfterMarker
import app.ui.tabs.util.getFileUri
import app.cleanup.viewmodel.CleanupViewModel
import support.text.StringDecoder as ByteDecoder
import oo00ooOo.o0000O.o0OOOoo
import java.io.File

/**
 * 打开文件动作
 *
 */
class OpenFileAction(private val fragment: CyleLorFragment) : (String) -> Unit {

    override fun invoke(filePath: String) {
        // Only itemCount 2 and 4 get their own labels; every other count shares a third one.
        val type = when ((fragment.mModel as CleanupViewModel).itemCount) {
            2 -> o0OOOoo.oOoOO0(byteArrayOf(), 253)
            4 -> ByteDecoder.decode(byteArrayOf(), 70)
            else -> o0OOOoo.oOoOO0(byteArrayOf(), 136)
        }
        EventTracker.trackAction(
            o0OOOoo.oOoOO0(
                byteArrayOf(),
                65
            ), type
        )
        val context = fragment.requireActivity()
        val extension = getAfterMarker(filePath)
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(extension.substring(1))
        val intent = Intent(ByteDecoder.decode(byteArrayOf(), 2))
        val contentUri = getFileUri(File(filePath))
        val type1 = mimeType ?: ""
        if (mimeType == null || mimeType.isEmpty()) {
            ToastUtils.showToastOnMain(ByteDecoder.decode(byteArrayOf(), 11))
            return
        }
        // One specific MIME type sets only the data plus a boolean extra; every other type sets
        // the data and the type together.
        if (ByteDecoder.decode(byteArrayOf(), 41) == type1) {
            intent.data = contentUri
            intent.putExtra(o0OOOoo.oOoOO0(byteArrayOf(), 46), true)
        } else {
            intent.setDataAndType(contentUri, type1)
        }
        // 授予读写 URI 权限
        intent.addFlags(3)
        // ActivityNotFoundException and SecurityException both extend RuntimeException, so their
        // catches must stay ahead of the last one to keep their own toasts.
        try {
            val activities = context.packageManager.queryIntentActivities(intent, 0)
            // A single match from this app's own package counts the same as no handler at all.
            if (activities.isEmpty() || (activities.size == 1 && context.applicationInfo.packageName == activities[0].activityInfo.packageName)) {
                ToastUtils.showToastOnMain(o0OOOoo.oOoOO0(byteArrayOf(), 189))
            } else {
                context.startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showToastOnMain(ByteDecoder.decode(byteArrayOf(), 246))
        } catch (e: SecurityException) {
            ToastUtils.showToastOnMain(o0OOOoo.oOoOO0(byteArrayOf(), 34))
        } catch (e: RuntimeException) {
            ToastUtils.showToastOnMain(ByteDecoder.decode(byteArrayOf(), 39))
        }
    }

}
