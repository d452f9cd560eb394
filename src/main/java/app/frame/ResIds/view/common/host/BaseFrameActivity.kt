package app.frame.ResIds.view.common.host

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Activity base that splits creation in two steps: [onPrepare] reads the saved state and extras,
 * then [onSetup] builds the views.
 */
abstract class BaseFrameActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPrepare(savedInstanceState)
        onSetup()
    }

    protected open fun onPrepare(savedInstanceState: Bundle?) {}

    protected open fun onSetup() {}
}
