package mirorio.ui

import androidx.databinding.ViewDataBinding
import app.anim.fly.tween.BalanceEvent
import com.app.game.scratchers.databinding.GameScratchContentBinding
import com.app.game.scratchers.databinding.GameScratchFragmentScratchersBinding
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

/** The scratch page as its callbacks hold it. */
class MirorioFragmentHolder(val fragment: MirorioFragment)

typealias WalletFragmentHolder = MirorioFragmentHolder

/** The scratch page's binding parts under the names its callbacks read: the header with the wallet, the card. */
internal val ViewDataBinding.toolbar
    get() = (this as GameScratchFragmentScratchersBinding).headerToolbar

internal val ViewDataBinding.viewBinding
    get() = (this as GameScratchFragmentScratchersBinding).content

internal val GameScratchContentBinding.lottieView
    get() = lottieScratch

/** A gold count step and its value, under the names the wallet observer reads. */
internal fun BalanceEvent.isValid() = isProgress()

internal val BalanceEvent.balance
    get() = value
