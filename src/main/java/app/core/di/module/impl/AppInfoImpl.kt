/*
 * Provides app identity data through the AdSdk interface. Name, version and package name come from
 * PackageManager, while app id, channel and two meta-data values are read from manifest meta-data
 * under keys produced by the string decoder. Each of these lookups fetches the context from
 * baseAppComponent at call time, so that component must be ready before these getters run. init
 * adds one KeyItemBinding for platform 1 to AdRegistry's platformKeys. The platform getters return
 * fixed numbers, and the task, extra and activity hooks do nothing.
 */
package app.core.di.module.impl

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.ad.api.AdSdk
import app.ad.api.FeatureFlags
import app.ad.api.Task
import app.base.lib.core.di.global.baseAppComponent
import app.base.lib.core.util.meta.ManifestMetaData
import androidx.lifecycle.MutableLiveData
import app.mediation.core.model.KeyItemBinding
import app.ads.core.manager.AdRegistry
import support.text.StringDecoder as StringTable
import support.text.StringDecoder as ByteStringDecoder

class AppInfoImpl : AdSdk
{
    // Shared LiveData returned by getInitializedState; it starts false and nothing in this class
    // changes it.
    private val initialized = MutableLiveData(false)
    // The single DisabledFlags instance returned by getFeatureFlags, so every flag query answers
    // false.
    private val featureFlags = DisabledFlags()

    override fun init(context: Context)
    {
        // 注册平台 1 的条目
        AdRegistry.getInstance().platformKeys
            .add(
                KeyItemBinding(1, ByteStringDecoder.decode(byteArrayOf(), 10))
            )
    }
    override fun getDisplayTag(): String
    {
        return getBuildTag()
    }


    // Matches the platform id 1 that init registers in AdRegistry.
    override fun getPrimaryPlatform(): Int = 1

    override fun getFallbackPlatform(): Int = -1

    override fun getTertiaryPlatform():Int = 3

    override fun getQuaternaryPlatform():Int = 4
    override fun getSecondaryPlatform():Int = 2
    override fun submitTask(
        task: Task
    )
    {
    }
    override fun getBuildTag():String  = StringTable.decode(
        byteArrayOf(), 184
    )

    override fun setExtra(s: String)
    {
    }
    override fun onActivityCreate(activity: Activity)
    {
    }

    override fun getSecondaryMetaDataValue():String =
        ManifestMetaData.getString(
            baseAppComponent.context(),
            StringTable.decode(byteArrayOf(), 182),
                   ""
               )

    override fun getAppName(): String {
        val context: Context =
            baseAppComponent.context()
        val pm: PackageManager = context.packageManager
        val packageName: String = context.packageName
        val appName: CharSequence
        try {
            val packageInfo: PackageInfo = pm.getPackageInfo(packageName, 0)
            // If getPackageInfo fails, the outer catch returns an empty string; otherwise the
            // loaded label, or an empty string from the inner catch, becomes the result.
            appName = try { packageInfo.applicationInfo.loadLabel(context.packageManager)
            } catch (e: PackageManager.NameNotFoundException) { e.printStackTrace()
                ""
            }
        } catch (e: PackageManager.NameNotFoundException) { e.printStackTrace()
            return ""
        }
        return appName.toString()
    }

    override fun getAppId() =
        ManifestMetaData.getString(
            baseAppComponent.context(),
            ByteStringDecoder.decode(byteArrayOf(), 34), ""
        )

    override fun getExtraName(): String = ""

    // When the meta-data entry is missing, the fallback is the decoded key string itself, because
    // both arguments decode the same bytes with the same number.
    override fun getChannel() =
        ManifestMetaData.getString(
            baseAppComponent.context(),
            ByteStringDecoder.decode(byteArrayOf(), 83), ByteStringDecoder.decode(byteArrayOf(), 83)
        )

    override fun getAppVersion(): String
    {
        val context: Context = baseAppComponent.context()
        val pm = context.packageManager
        val packageName = context.packageName
        // Stays empty if the package lookup throws, so callers get an empty string rather than an
        // exception.
        var versionName = ""
        try {
            val packageInfo = pm.getPackageInfo(packageName, 0)
            versionName = packageInfo.versionName
        } catch (e:PackageManager.NameNotFoundException){
            e.printStackTrace()
        }
        return versionName
    }

    override fun getPackageName() =
        baseAppComponent.context().packageName

    override fun getExtraTag() = ""

    override fun getMetaDataValue() =
        ManifestMetaData.getString(
            baseAppComponent.context(),
            ByteStringDecoder.decode(byteArrayOf(), 8), ""
        )

    override fun getExtraId() = ""

    override fun getInitializedState(): MutableLiveData<Boolean>   = initialized
    override fun getFeatureFlags(): FeatureFlags  = featureFlags
    override fun onActivityPause(activity: Activity){}
    override fun onActivityResume(activity: Activity){}
    override fun prepare(){}
    override fun release(){}
    override fun getFlavor(): String
    {
        return ByteStringDecoder.decode(
            byteArrayOf(), 159
        )
    }
}
