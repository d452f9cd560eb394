/*
 * Hosts the search page fragment, reached through the ARouter route path, on a white window
 * background. The content fragment is put in the container with replace, tagged with its class
 * name.
 */
package app.search

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route

import support.fragment.FragmentCommitter

import app.container.ContainerActivity

/**
 * ## 搜索
 */
@Route(path = "/dazibao/page/searching")
class SearchPageActivity : ContainerActivity() {
    override fun initContent() {
        val fragmentManager = supportFragmentManager
        val fragment = contentFragment
        // The activity finishes instead when there is no content fragment or the fragment already
        // fills the container.
        if (fragment == null || fragmentManager.findFragmentById(containerId) == fragment) {
            finish()
            return
        }
        contentFragment?.let { showFragment(it) }
    }

    fun showFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        FragmentCommitter(fragmentManager).apply {
            replace(containerId, fragment, fragment.javaClass.name)
        }.commit()
    }

    override fun loadFragment(): Boolean {
        // The white background is set before the base class loads the fragment.
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        return super.loadFragment()
    }
}
