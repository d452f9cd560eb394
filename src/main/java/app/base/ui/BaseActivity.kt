package app.base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Base of the pages that set up their views in [initView] once created. */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    abstract fun initView()
}
