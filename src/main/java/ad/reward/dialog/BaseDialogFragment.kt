package ad.reward.dialog

import androidx.databinding.ViewDataBinding

/** The reward dialogs' base under the name the gift dialog uses: content from createBinding, kept in binding. */
typealias BaseDialogFragment = BaseBindingDialogFragment<ViewDataBinding>
