package app.scene.popup.module.scenes.vm

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.popup.flow.PopupParams
import app.scene.popup.module.scenes.config.PopupConfig
import app.sdk.ad.model.Resource
import java.util.concurrent.atomic.AtomicBoolean

/** The popup page's state: its parameters and scene config, whether its ad showed, and its link's load result. */
class PopupScenesViewModel : ViewModel() {
    lateinit var params: PopupParams
    lateinit var config: PopupConfig

    val adShown = AtomicBoolean(false)
    val resultLiveData = MutableLiveData<Resource>()

    fun shouldShowScene(): Boolean = config.showScene

    fun shouldShowAd(): Boolean = config.showAd

    /** Whether an app on the device opens [link]. */
    fun isLinkAvailable(context: Context, link: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        return context.packageManager.resolveActivity(intent, 0) != null
    }

    /** Closes the popup page. */
    fun closeActivity(activity: FragmentActivity) = activity.finish()

    /** The statistics parameters of this popup (its flow's). */
    fun popupTag(): Map<String, String> = params.finalExtras

    companion object {
        @JvmField
        val TAG: String = PopupScenesViewModel::class.java.simpleName
    }
}
