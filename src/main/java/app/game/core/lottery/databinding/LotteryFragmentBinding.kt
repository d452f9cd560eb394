package app.game.core.lottery.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.game.core.lottery.R
import app.lottery.award.viewmodel.LotteryViewModel
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView
import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView

/**
 * Binding of lottery_fragment: the wallet, the coin that flies to it, and the wheel part ([lottery]: banner,
 * remaining spins with the auto-spin switch, the stages list, the dial, the start button, the first-use hint).
 */
class LotteryFragmentBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    class Lottery(root: View) {
        val bannerContainer: FrameLayout = root.findViewById(R.id.banner_container)
        val residueDegree: ResidueDegreeView = root.findViewById(R.id.residue_degree)
        val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
        val dialView: ImageView = root.findViewById(R.id.dial_view)
        val startBtn: TextView = root.findViewById(R.id.start_btn)
        val guideView: TextView = root.findViewById(R.id.guide_view)

        /** The start button under the name the coin-fly end reads it by. */
        val walletView: TextView
            get() = startBtn
    }

    val rootLayout: ViewGroup = root.findViewById(R.id.root_layout)
    val goldView: CommonUserWalletView = root.findViewById(R.id.gold_view)
    val coinImage: ImageView = root.findViewById(R.id.coin_image)
    val lottery = Lottery(root)

    /** Names the page's callbacks read: the flying coin, the wallet, the wheel part. */
    val flyIcon: ImageView
        get() = coinImage
    val walletView: CommonUserWalletView
        get() = goldView
    val walletColor: Lottery
        get() = lottery
    private var boundViewModel: LotteryViewModel? = null

    fun setViewModel(viewModel: LotteryViewModel) {
        boundViewModel = viewModel
    }

    override fun executeBindings() {
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LotteryFragmentBinding =
            LotteryFragmentBinding(inflater.inflate(R.layout.lottery_fragment, parent, attachToParent))
    }
}
