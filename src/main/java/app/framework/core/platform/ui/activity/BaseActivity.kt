package app.framework.core.platform.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of pages that show a fragment: when created, [initWindow] sets up the window, [initView] the views,
 * and (unless the fragments were restored from a saved state) [loadFragment] loads the content.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow(savedInstanceState)
        initView(savedInstanceState)
        if (savedInstanceState == null) {
            loadFragment()
        }
    }

    open fun initWindow(savedInstanceState: Bundle?) {
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun loadFragment()
}
