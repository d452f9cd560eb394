package app.game.core.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.app.game.common.base.FrameAnimFragment

/**
 * The game pages' base under the names the lottery page uses: the binding from [createViewBinding], the view model
 * from [getMainViewModel]; [initData] runs after the layout is set up.
 */
abstract class AdController : FrameAnimFragment() {

    abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding

    abstract fun getMainViewModel(): BaseViewModel

    abstract fun initData()

    final override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        createViewBinding(inflater, container)

    /** The page's binding (the name the page's callbacks read it by). */
    fun binding(): ViewDataBinding = binding

    final override fun provideViewModel(): BaseViewModel = getMainViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }
}
