package app.base.core.lib.kit.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Base of activities that build their views in [initViews] when created. */
abstract class BaseActivity : AppCompatActivity() {
    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }
}
