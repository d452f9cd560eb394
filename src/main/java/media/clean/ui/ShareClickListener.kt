/*
 * Shares the one selected item through the system chooser when the share view is clicked. It reads
 * the selection from the SelectedItems singleton and shows a toast if more than one item is
 * chosen. Otherwise it sends either the item's artwork text or its file in an Intent wrapped by
 * Intent.createChooser.
 */
package media.clean.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import java.io.File
import media.base.app.di.component.holder.AppComponentHolder
import app.toast.ToastKt
import app.selection.SelectedItems
import app.ui.tabs.util.registerKey
import support.text.StringDecoder as ByteDecoder
import oo00ooOo.o0000O.o0OOOoo
import androidx.core.content.FileProvider

class ShareClickListener(
    val fragment: DocumentCleanFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val fileList = SelectedItems.getInstance().selectedItems
        // With nothing selected the click does nothing, not even a toast.
        if (fileList.isEmpty()) {
            return
        }
        if (fileList.size > 1) {
            // Only a single selected item can be shared
            ToastKt.showToastOnMain(ByteDecoder.decode(byteArrayOf(), 254))
        } else {
            val fileModel = fileList[0]
            // A non-null artwork takes priority over the path: the artwork string itself is put as
            // the extra, and the file on disk is never checked.
            if (fileModel.artwork != null) {
                val soundPlayUrl = fileModel.artwork!!
                // registerKey runs with the view model's itemCount before the chooser opens, in
                // both branches.
                registerKey(fragment.viewModelOf().itemCount)
                val context = fragment.requireActivity()
                val shareIntent = Intent(ByteDecoder.decode(byteArrayOf(), 153))
                shareIntent.putExtra(o0OOOoo.oOoOO0(byteArrayOf(), 230), soundPlayUrl)
                shareIntent.setType(ByteDecoder.decode(byteArrayOf(), 152))
                context.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        o0OOOoo.oOoOO0(byteArrayOf(), 172)
                    )
                )
            } else {
                registerKey(fragment.viewModelOf().itemCount)
                val activity = fragment.requireActivity()
                val file = File(fileModel.path)
                // If the file is missing, nothing is shared and no message is shown, although
                // registerKey has already run.
                if (file.exists()) {
                    val shareIntent = Intent(o0OOOoo.oOoOO0(byteArrayOf(), 125))
                    val extraKey = o0OOOoo.oOoOO0(byteArrayOf(), 186)
                    // From API 24 on, files are shared through a content Uri
                    val uriForFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(
                            AppComponentHolder.baseAppComponent.applicationContext(),
                            ByteDecoder.decode(byteArrayOf(), 249),
                            file
                        )
                    } else {
                        Uri.fromFile(file)
                    }
                    shareIntent.putExtra(extraKey, uriForFile)
                    shareIntent.setType(o0OOOoo.oOoOO0(byteArrayOf(), 223))
                    activity.startActivity(
                        Intent.createChooser(
                            shareIntent,
                            ByteDecoder.decode(byteArrayOf(), 145)
                        )
                    )
                }
            }
        }
    }
}
