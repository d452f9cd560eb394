/*
 * Main screen, registered with ARouter at "/mirorio/pages/main". It colors the status bar, gets a
 * fragment by navigating an ARouter route, and adds that fragment to the window's content frame in
 * one commit.
 */
package app.pages

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.base.core.lib.kit.activity.BaseActivity
import app.router.core.nav.launcher.ArouterService
import app.theme.res.R
import com.alibaba.android.arouter.facade.annotation.Route
import support.fragment.commit.FragmentCommitter

@Route(path = "/mirorio/pages/main")
class MainActivity : BaseActivity() {
    override fun initViews() {
        // StatusBar Show
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorStatusBar)

        // The route must resolve to a Fragment; a null or non-Fragment result makes this cast
        // throw.
        val fragment = ArouterService.getInstance().build(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 118)).navigation() as Fragment
        FragmentCommitter(supportFragmentManager).apply {
            // Fills the activity's root content view, with no tag.
            add(android.R.id.content, fragment, null)
            commit()
        }
    }
}
