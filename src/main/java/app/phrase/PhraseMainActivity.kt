/*
 * Builds the phrase main screen in setupView by injecting routed arguments, tinting the status
 * bar, and adding a router-resolved fragment over the window content.
 */
package app.phrase

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route

import core.common.base.framework.ui.activity.BaseActivity

import core.module.feature.phrase.R
import core.router.service.api.launcher.ArouterService

@Route(path = "/phrase/main")
class PhraseMainActivity : BaseActivity() {

    override fun setupView() {
        ArouterService.getInstance().inject(this)
        val statusBarColor = ContextCompat.getColor(this, R.color.PhraseStatusBar)
        window.statusBarColor = statusBarColor
        val fragment = ArouterService.getInstance()
            .build(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 255))
            .navigation() as Fragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(android.R.id.content, fragment, fragment.javaClass.simpleName)
        // A plain commit throws IllegalStateException if setupView runs after the activity has
        // saved its state.
        transaction.commit()
    }
}
