/*
 * Activity base that fixes the startup order: onCreate calls binding setup, extras, view setup,
 * then observers.
 */
package app.base

import android.os.Bundle
import com.qq.e.base.IBase
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity(), IBase {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding comes first so the later steps can use the content view it sets.
        initBinding()
        initExtras(savedInstanceState)
        initView()
        initObserver()
    }

    protected abstract fun initBinding()

    protected abstract fun initExtras(savedInstanceState: Bundle?)

    protected abstract fun initView()

    protected abstract fun initObserver()

}
