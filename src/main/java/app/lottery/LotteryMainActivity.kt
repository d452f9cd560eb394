/*
 * Shows the lottery main screen: it injects routed arguments, tints the status bar, and adds a
 * router-resolved fragment over the window content with a fade transition.
 */
package app.lottery

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.alibaba.android.arouter.facade.annotation.Route

import core.common.base.framework.ui.activity.BaseActivity

import core.module.feature.lottery.R
import core.router.service.api.launcher.ArouterService

@Route(path = "/lottery/main")
class LotteryMainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ArouterService.getInstance().inject(this)
        val statusBarColor = ContextCompat.getColor(this, R.color.color_lottery_main)
        window.statusBarColor = statusBarColor
        // The navigation result is cast with as, so a null or non-Fragment target throws instead
        // of being skipped.
        val fragment = ArouterService.getInstance()
            .build(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 166))
            .navigation() as Fragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.add(android.R.id.content, fragment, fragment.javaClass.simpleName)
        // This commit is allowed even after state is saved, but such a transaction may be lost if
        // the activity is later restored.
        transaction.commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setupView() {
    }
}
