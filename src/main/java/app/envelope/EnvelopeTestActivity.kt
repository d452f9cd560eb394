/*
 * Shows a scene full screen and drives its loading through queued steps. The window is laid out
 * edge to edge, a ScenesViewModel is fetched or created from the activity's view-model store, and
 * the SessionInfo from the launching intent is applied to it. Two steps, showing the scene and
 * preparing resources, are added to a StepRunner, and the runner is started in a coroutine from
 * the activity's lifecycle scope; each step passes its continuation into a callback. Whenever the
 * runner turns active or inactive, one shared action logs and posts true to finishEvent.
 */
package app.envelope

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.map

import app.base.helper.StepRunner
import app.base.steps.StepHelpers
import app.config.model2.SessionInfo
import app.scenes.R
import app.scenes.adloading.SceneViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.scenes.adloading.steps.ResourceCallback
import app.scenes.adloading.steps.SceneShowCallback
import app.scenes.databinding.KeyItemBinding
import app.junk.permission.AppLog
import support.text.StringDecoder as ByteStringDecoder
import app.ui.mvvm.base.BaseBindingActivity
import app.ui.mvvm.base.BaseViewModel

import support.lifecycle.LifecycleScopes
import support.lifecycle.ModelProvider
import support.text.StringDecoder

import kotlinx.coroutines.launch

class EnvelopeTestActivity : BaseBindingActivity<KeyItemBinding, BaseViewModel>() {

    override fun initViews() {
        val window = window
        // Colour 0 is fully transparent ARGB, so with the layout flags below the content shows
        // through the status bar.
        window.statusBarColor = 0
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Cutout mode exists from API 28; short-edges lets the content extend into the cutout
        // area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val windowManager = window.attributes
            windowManager.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = windowManager
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_activity_envelope_test
    }

    override fun createViewModel(): BaseViewModel {
        val factory = SceneViewModelFactory()
        val store = viewModelStore
        // Local and anonymous classes have no canonical name, so no key could be built for them.
        val canonicalName = ScenesViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        // A model already stored under this key is reused. Otherwise the factory creates one, and
        // it is also given the key if it is a KeyedFactory.
        var viewModel = store.map[key]
        if (ScenesViewModel::class.java.isInstance(viewModel)) {
            if ((factory as Any) is ModelProvider.RequeryFactory) {
                ((factory as Any) as ModelProvider.RequeryFactory).onRequery(viewModel)
            }
        } else {
            viewModel = if ((factory as Any) is ModelProvider.KeyedFactory) {
                ((factory as Any) as ModelProvider.KeyedFactory).create(key, ScenesViewModel::class.java)
            } else {
                factory.create(ScenesViewModel::class.java)
            }
            // A model replaced under the same key is cleared
            store.map.put(key, viewModel)?.clear()
        }
        return viewModel as ScenesViewModel
    }

    override fun handleCreate(savedInstanceState: Bundle?) {
        // If the extra is absent, getParcelableExtra returns null, and that null is passed on to
        // applySceneConfig.
        val sessionInfo = intent.getParcelableExtra<SessionInfo>(StringDecoder.decode(byteArrayOf(), 185))

        (viewModel as ScenesViewModel).applySceneConfig(sessionInfo)

        val scope = LifecycleScopes.scopeOf(this)
        val runner = StepRunner(null)
        runner.onActive = Runnable {
            AppLog.logError(
                ByteStringDecoder.decode(byteArrayOf(), 107),
                StringDecoder.decode(byteArrayOf(), 14)
            )
            (viewModel as ScenesViewModel).finishEvent.postValue(true)
        }
        // The same action serves both transitions, so finishEvent is posted whichever state the
        // runner reports.
        runner.onInactive = runner.onActive

        StepHelpers.addStep(this, runner) { continuation ->
            AppLog.logError(
                ByteStringDecoder.decode(byteArrayOf(), 213),
                ByteStringDecoder.decode(byteArrayOf(), 222)
            )
            val sceneInfo = (viewModel as ScenesViewModel).requireSceneInfo()
            val container = (binding as KeyItemBinding).container
            // This step's continuation goes into SceneShowCallback, and that is how the show
            // result gets back to the runner.
            sceneInfo.showWithCallback(this@EnvelopeTestActivity, container, SceneShowCallback(continuation))

            (viewModel as ScenesViewModel).observeAdLoadState()
        }
        StepHelpers.addStep(this, runner) { continuation ->
            AppLog.logError(
                ByteStringDecoder.decode(byteArrayOf(), 70),
                ByteStringDecoder.decode(byteArrayOf(), 140)
            )
            (viewModel as ScenesViewModel).prepareResources(
                this@EnvelopeTestActivity,
                ResourceCallback(continuation)
            )
        }

        // runAll is called in a coroutine from the activity's lifecycle scope, so handleCreate
        // does not wait for the steps.
        scope.launch {
            runner.runAll()
        }
    }

    companion object {
        init {
            // Decoded when the class loads; the results are not kept.
            StringDecoder.decode(byteArrayOf(), 103)
            ByteStringDecoder.decode(byteArrayOf(), 127)
        }
    }
}
