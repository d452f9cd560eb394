/*
 * Reacts to every change of the observed value by rereading statusText from the view model and
 * updating sizeText; the observed value itself is not used.
 */
package app.cleanup.appmanager.list

import ByteUtil.StringDecoder.StringDecoder
import androidx.lifecycle.Observer
import support.text.StringDecoder as ByteDecoder
import cleanup.appmanager.go.AppManagerFragment

/**
 * Shows the status text of [AppManagerFragment] when it is not empty and
 * starts with neither of two prefixes; hides it otherwise.
 */
class HintVisibilityListener<T>(@JvmField val manager: AppManagerFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val visible = !this.manager.viewModel.statusText.value.equals("", false)
        val ifOneSelectNonNullDefault =
            this.manager.viewModel.statusText.value?.let {
                it.startsWith(ByteDecoder.decode(byteArrayOf(), 137))
            }
        // If statusText is null, the let yields null and this line throws NullPointerException.
        var visible2 = visible and !ifOneSelectNonNullDefault!!
        val useDefault =
            this.manager.viewModel.statusText.value?.let {
                it.startsWith(StringDecoder.decode(byteArrayOf(), 71))
            }
        visible2 = visible2 and !useDefault!!
        if (visible2) {
            // 0 is View.VISIBLE; the text is set only when shown.
            this.manager.sizeText.setVisibility(0)
            this.manager.sizeText.setText(
                this.manager.viewModel.statusText.value
            )
        } else {
            // 8 is View.GONE, so the hidden text takes no layout space.
            this.manager.sizeText.setVisibility(8)
        }
    }
}
