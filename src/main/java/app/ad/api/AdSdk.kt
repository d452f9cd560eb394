package app.ad.api

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData

/**
 * What the ad layer asks of the app: its identity (name, id, channel, version, meta-data values),
 * the ad platforms it uses in order of preference, its switches and the activity lifecycle.
 */
interface AdSdk {
    fun init(context: Context)

    fun getDisplayTag(): String

    fun getPrimaryPlatform(): Int

    fun getSecondaryPlatform(): Int

    fun getTertiaryPlatform(): Int

    fun getQuaternaryPlatform(): Int

    /** The platform to use when none of the others serves. */
    fun getFallbackPlatform(): Int

    fun submitTask(task: Task)

    fun getBuildTag(): String

    fun setExtra(s: String)

    fun getSecondaryMetaDataValue(): String

    fun getAppName(): String

    fun getAppId(): String

    fun getExtraName(): String

    fun getChannel(): String

    fun getAppVersion(): String

    fun getPackageName(): String

    fun getExtraTag(): String

    fun getMetaDataValue(): String

    fun getExtraId(): String

    fun getFlavor(): String

    /** Becomes true once the SDK has finished its start. */
    fun getInitializedState(): MutableLiveData<Boolean>

    fun getFeatureFlags(): FeatureFlags

    fun onActivityCreate(activity: Activity)

    fun onActivityResume(activity: Activity)

    fun onActivityPause(activity: Activity)

    fun prepare()

    fun release()
}
