/*
 * Passes a tapped SourceInfo item to the menu dialog's view model, along with that dialog's menu
 * arguments and activity, and closes the dialog only when the view model reports the click as
 * handled.
 */
package app.network.dialog

import android.view.View
import app.prefs.model.SourceInfo
import app.toast.ToastUtil
import app.ui.base2.BaseRecyclerAdapter
import support.text.StringDecoder as ByteDecoder

class NetworkDialogCallback (@JvmField val owner: DialogOwner) :
    BaseRecyclerAdapter.OnItemClickListener<SourceInfo> {

    override fun onItemClick(view: View, pos: Int, data: SourceInfo) {
        val dialog = owner.menuDialog
        val menuArgs = dialog.menuArgs
        // Without menu arguments, only a toast is shown.
        if (menuArgs == null) {
            ToastUtil.showToast(ByteDecoder.decode(byteArrayOf(), 208))
            return
        }
        val viewModel = dialog.viewModel
        val activity = dialog.requireActivity()
        if (viewModel.handleItemClick(activity, data, menuArgs)) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
