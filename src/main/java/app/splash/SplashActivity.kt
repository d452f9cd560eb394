/*
 * Runs the app's splash screen in full-screen mode, shows loading progress from SplashViewModel
 * and starts a timeout coroutine using the delay from NetworkSyncer. Before startup continues, a
 * welcome dialog is shown and its button stream reports permission acceptance. The launch intent's
 * data uri is then passed on to MainActivity. setupViews must inflate the binding before observing
 * progress, because the observer writes to it.
 */
package app.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.console.report.AppProxy
import app.console.report.DeviceChecker
import app.console.report.DeviceInfo
import support.text.StringDecoder as ByteDecoder
import app.main.MainActivity
import androidx.core.util.Consumer
import app.network.check.NetworkSyncer
import app.ui.binding.generated.AbstractProgressBinding
import app.welcome.dialog.WelcomeDialog as BaseAdAdapter
import app.ui.coroutine.CoroutineLauncher
import app.ui.splash.SplashTimeoutBlock
import app.ui.splash.SplashViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.openlib.ui.SimpleStartupActivity
import com.xhyandroidkl.ywqctstech.R
import io.reactivex.rxjava3.kotlin.subscribeBy

@Route(path = "/app/activity/splash")
class SplashActivity : SimpleStartupActivity() {
    private lateinit var binding: AbstractProgressBinding
    /**
     * Taken from ViewModelProvider, so the same SplashViewModel and its timeoutJob survive
     * activity recreation.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(SplashViewModel::class.java)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        AppProxy.attach(this)
    }

    override fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.j44)
        window.apply {
            // Immersive sticky with fullscreen and hidden navigation keeps both system bars
            // hidden; a swipe shows them only briefly.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            // Cutout mode exists only from API 28, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
        // The observer is tied to this activity's lifecycle, and the value is converted to Int
        // because the progress bar takes whole numbers.
        viewModel.progress.observe(this) { progress ->
            binding.progressBar.progress = progress.toInt()
        }

        // Cancel a running job before starting a new one with the current sync delay
        val syncDelay = NetworkSyncer.instance.getSyncDelay()
        // The view model outlives recreation, so a job from an earlier instance may still be
        // running here.
        viewModel.timeoutJob?.cancel()
        viewModel.timeoutJob = CoroutineLauncher.launch(viewModel, SplashTimeoutBlock(viewModel, syncDelay))
    }

    override fun getPermissions(): Array<String> {
        return if (DeviceChecker.isEmulator() ||
            DeviceInfo.isStarted()
        ) {
            emptyArray()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            emptyArray()
        } else {
            arrayOf()
        }
    }

    // Forwards the launch uri to the main screen
    override fun openTargetActivity(): Int {
        // run is called on a nullable Uri without a safe call, so MainActivity is also started
        // when the intent has no data, with data left null.
        intent.data.run {
            val it = Intent(this@SplashActivity, MainActivity::class.java)
            it.data = this
            startActivity(it)
        }

        return 0
    }

    override fun requestPermissions(accept: Consumer<Boolean>) {
        var adapter = BaseAdAdapter()
        val tag = ByteDecoder.decode(byteArrayOf(), 86)
        adapter.btnObserver.showDialog(supportFragmentManager, tag, adapter)
            .subscribeBy(onNext = {
                accept.accept(true)
            })
    }
}
