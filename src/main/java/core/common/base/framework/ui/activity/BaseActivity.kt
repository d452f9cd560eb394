package core.common.base.framework.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of pages that host one content fragment: when created, [setupView] builds the page and
 * [loadFragment] looks for its content; [isRestored] tells whether it found it, else the page falls back
 * to [loadDefault].
 */
abstract class BaseActivity : AppCompatActivity() {

    /** Whether [loadFragment] found this page's content when the page was created. */
    var isRestored: Boolean = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupView()
        isRestored = loadFragment()
    }

    abstract fun setupView()

    /** Looks for the page's content; true when found. */
    open fun loadFragment(): Boolean = false

    /** Shows the page's content again (a page with more than one step overrides it); nothing by default. */
    open fun initContent() {}

    /** The page without content: it closes. */
    open fun loadDefault() {
        finish()
    }
}
