/*
 * Switches the clean screen to its progress state by showing the progress view and removing the
 * content view.
 */
package app.clean.action

import android.view.View
import app.clean.base.databinding.CleanFragmentBinding
import com.vellafen.module.tx.TxCleanFragment

class ShowProgressLambda(val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        // If mBinding is not a CleanFragmentBinding, this cast throws.
        val cleanFragmentBinding = fragment.mBinding as CleanFragmentBinding
        cleanFragmentBinding.progressView.visibility = View.VISIBLE
        (fragment.mBinding as CleanFragmentBinding).contentView.visibility = View.GONE
    }
}
