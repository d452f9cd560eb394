package app.base

import android.os.Bundle
import com.qq.e.base.IBase
import oo00ooOo.ooOoooO0.oo00OOOO.oooo00o0

abstract class BaseActivity : oooo00o0(), IBase {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
