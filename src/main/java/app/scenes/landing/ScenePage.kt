package app.scenes.landing

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.SpannableString
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.base.common.lib.kit.util.baseAppComponent
import app.foundation.core.lib.util.format.FileSizeFormatter
import app.device2.TextHighlighter
import app.ui.mvvm.base.BaseBindingFragment
import app.fragment.util.FragmentSwitcher
import androidx.core.util.Consumer
import app.storage.files.Preferences
import app.modules.scenes.R
import app.config.model2.EventRecord
import app.config.model2.SessionInfo as EventRecordSceneItem
import app.config.model2.IntPair as ItemGroup
import app.config.model2.ItemGroup as LayoutSearchingBinding
import app.config.model2.SceneItem
import app.scene.warmup.SceneCacheWarmer
import app.junk.permission.JunkPermissionConsumer
import mmkv.store.PreferenceWriter
import scenes.lottie.ui.anim.ScenesAnimFragment
import app.modules.scenes.ui.landing.header.report.LandingHeaderRecommendFragment
import app.scenes.landing.header.report.LandingHeaderReportFragment
import app.scenes.landing.header.report.LandingHeaderDefaultFragment
import app.modules.scenes.ui.landing.header.style.LandingHeaderNormalFragment
import app.scenes.landing.header.report.LandingHeaderSpeedFragment
import app.modules.storage.checkAndNavigate
import app.modules.storage.hasPersistedUriPermission
import app.modules.storage.isScopedStorage
import app.sdk.stat.core.KeyValue
import app.console.report.AppProxy
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.random.Random
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tbruyelle.rxpermissions3.Permission
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import shell.scenes.ui.ScenesHostActivity

abstract class ScenePage {
    var sceneInfoOrNull: SceneItem? = null
    var isHandled: Boolean = false
    var headerStyle: Int = 0

    var permissionCallback: ((Boolean) -> Unit)? = null
    fun getSceneInfo(): SceneItem {
        return sceneInfoOrNull ?: createSceneInfo().also { sceneInfoOrNull = it }
    }


    var sceneIds: List<Int> = ArrayList()
    open fun loadSceneIds(): List<Int> {
        sceneIds = getAvailableSceneIds().shuffled().take(3)
        return sceneIds
    }
    open fun getAvailableSceneIds(): List<Int> {
        val availableIds = mutableListOf<Int>()

        for ((sceneId, scene) in ScenesManager.getInstance().getScenePageMap()) {
            // 跳过排除列表中的场景
            val excludedIds = getExcludedSceneIds()
            if (excludedIds != null && sceneId in excludedIds) continue

            // 检查是否在5分钟内展示过
            val sceneInfo = (scene as ScenePage).getSceneInfo()
            val isShownRecently = (System.currentTimeMillis() - sceneInfo.timestamp) < 5 * 60 * 1000
            if (isShownRecently ||(scene as ScenePage).isHandled) continue
            availableIds.add(sceneId)
        }

        return availableIds
    }

    /**
     * 获取需要排除的场景 ID
     */
    open fun getExcludedSceneIds(): MutableList<Int> {
        val excludedIds = when (ScenesManager.getInstance().landingStyle.ordinal) {
            0 -> arrayListOf(17, 20, 18, 27, 28, 29, getSceneInfo().type)
            else -> arrayListOf(17, 20, 18, 28, 29, getSceneInfo().type)
        }
        return excludedIds
    }

    open fun tryShowScene(context: Context): Boolean {
        if (needsPermission()) {
            requestPermission(context) { granted ->
                if (granted) {
                    openScene(context)
                }
            }
        } else {
            openScene(context)
        }
        return true
    }


    /**
     * 从场景页面 Map 中获得场景名称
     */
    open fun getSceneName(sceneType: Int): String {
        val scenesManager = ScenesManager.getInstance()
        val scenePageMap = scenesManager.getScenePageMap()

        for ((key, scenePage) in scenePageMap) {
            if (key == sceneType) {
                return (scenePage as ScenePage).getSceneInfo().sceneKey
            }
        }
        return ""
    }

    open fun getGuideIconRes(): Int {
        return R.drawable.scenes_icon_guide_warnning
    }

    /**
     * 是否需要授权
     */
    open fun needsPermission(): Boolean {
        return false
    }

    fun requestPermission(context: Context, callback: (Boolean) -> Unit) {
        when {
            isScopedStorage() -> {
                if (context.hasPersistedUriPermission()) {
                    callback(true)
                } else {
                    getSceneInfo().apply {
                        context.checkAndNavigate(sceneKey) { success ->
                            callback(success)
                        }
                    }
                }
            }

            context is FragmentActivity -> {
                // 已授权，直接继续
                if (AppProxy.isStarted() && Preferences.getBoolean(
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 85), false)) {
                    callback(true)
                    return
                }

                // 检查系统权限状态
                if (ContextCompat.checkSelfPermission(context,
                        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 139)) == PackageManager.PERMISSION_GRANTED) {
                    // 已在系统层面授权，继续执行
                    callback(true)
                } else {
                    // 未授权，请求运行时权限
                    val rxPermissions = RxPermissions(context)
                    PreferenceWriter.saveEntry(
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 124),
                        context.toString())
                    val permissions = arrayOf<String>()
                    val trigger = rxPermissions.requestEach(*permissions)
                    trigger
                        .subscribe(JunkPermissionConsumer(callback, context),
                            io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING,
                            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
                }
            }
        }
    }


    /**
     * 是否可以跳过
     */
    open fun isSkippable(): Boolean {
        return false
    }

    open fun showWithCallback(activity: FragmentActivity, container: ViewGroup, onResult: Consumer<Boolean>) {
        val fragment = ScenesAnimFragment()
        fragment.onResultCallback = onResult
        FragmentSwitcher.switchFragment(activity.supportFragmentManager, fragment, container.id, "")
    }


    open fun showLanding(activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle) {
        var fragment : BaseBindingFragment<*, *>? = null

        when (style.ordinal) {
            1, 2 -> {
                val size = getAvailableSceneIds().size
                if (size < 3) {
                    headerStyle = 202
                    val reportFragment = LandingHeaderReportFragment()
                    fragment = reportFragment
                } else {
                    headerStyle = 201
                    val recommendFragment = LandingHeaderRecommendFragment()
                    fragment = recommendFragment
                }
            }
            7 -> {
                headerStyle = 202
                val reportFragment = LandingHeaderReportFragment()
                fragment = reportFragment
            }
            else -> {
                fragment = null
            }
        }

        fragment?.let {
            FragmentSwitcher.switchFragment(activity.supportFragmentManager, it, container.id, "")
        }
    }

    open fun getGuideText(junkSize: Long, appCount: Long): CharSequence {
        val list = ArrayList<SpannableString>()
        val sizeText: String
        if (junkSize <= 10485760L) {
            // 垃圾较少时展示随机数值
            val range = IntRange(10, 15)
            val random = Random.Default
            val builder = o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.Oo0OoOO(
                "${range.random(random)}.${IntRange(0, 9).random(random)}")
            sizeText = o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOO0Ooo(byteArrayOf(), 169, builder)
        } else {
            sizeText = FileSizeFormatter.formatSize(junkSize) + FileSizeFormatter.formatUnit(junkSize)
        }
        val sizeBuilder = StringBuilder()
        o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoOO0(byteArrayOf(), 234, sizeBuilder, sizeText)
        val sizeSpan = TextHighlighter.highlightSize(
            o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOO0Ooo(byteArrayOf(), 47, sizeBuilder),
            arrayOf(sizeText), 22)
        // 应用数量较少时展示随机数值
        val shownCount: Any = if (appCount <= 10L) IntRange(10, 15).random(Random.Default) else appCount
        val countBuilder = StringBuilder()
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 49))
            .append(shownCount)
        val countSpan = TextHighlighter.highlightSize(
            o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOO0Ooo(byteArrayOf(), 99, countBuilder),
            arrayOf(shownCount.toString()), 22)
        if (list.isEmpty()) {
            list.add(sizeSpan)
            list.add(countSpan)
        }
        return list.shuffled().take(1)[0] as CharSequence
    }

    open fun createSceneConfig(): EventRecord {
        return EventRecord(
            "",
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 173),
            ItemGroup(0 , 40),
            ItemGroup(40 , 80),
            ItemGroup(80 , 94)
        )
    }

    open fun setSceneListener(callback: () -> Unit) {

    }
    open fun showLandingPage(activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle) {
        var fragment : BaseBindingFragment<*, *>? = null
        when (style.ordinal) {
            0 -> {
                val defaultFragment = LandingHeaderDefaultFragment()
                fragment = defaultFragment
            }
            1 -> {
                val speedFragment = LandingHeaderSpeedFragment()
                fragment = speedFragment
            }
            2 -> {
                val normalFragment = LandingHeaderNormalFragment()
                fragment = normalFragment
            }
            7 -> {
                if (ScenesManager.getInstance().isMiniSpeedEnabled()) {
                    val speedFragment = LandingHeaderSpeedFragment()
                    fragment = speedFragment
                } else {
                    val normalFragment = LandingHeaderNormalFragment()
                    fragment = normalFragment
                }
            }
        }

        fragment?.let {
            FragmentSwitcher.switchFragment(activity.supportFragmentManager, it, container.id, "")
        }
    }
    fun openScene(context: Context) {
        val sceneItem = EventRecordSceneItem(
            getSceneInfo().type,
            loadSceneIds(),
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 49),
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 50),
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 210)
        )
        ScenesHostActivity.startActivity(context, sceneItem)
        recordShow()
    }

    fun recordShow(sceneKey: String? = null){
        val sceneKey = getSceneInfo().sceneKey
        val bundle = o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOooo(byteArrayOf(), 191, sceneKey)
        bundle.put(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 95), sceneKey)
        KeyValue.obView(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 203), bundle)
        bundle.clear()

        getSceneInfo().timestamp = System.currentTimeMillis()
        SceneCacheWarmer.instance.warmUp(false)
    }
    open fun isAppInstalled(id: Int): Boolean {
        val context = baseAppComponent.provideContext()
        val list = ArrayList<PackageInfo>()
        val packageManager = context.packageManager
        var installed = false
        val installedPackages = packageManager.getInstalledPackages(0)
        // 只保留非系统应用，并排除自身
        for (info in installedPackages) {
            if (info != null) {
                val applicationInfo = info.applicationInfo
                if (applicationInfo != null && info.packageName != context.packageName
                    && (ApplicationInfo.FLAG_SYSTEM and applicationInfo.flags) == 0) {
                    list.add(info)
                }
            }
        }
        when (id) {
            2 -> {
                for (info in list) {
                    if (info.packageName == o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 239)) {
                        installed = true
                    }
                }
            }
            4 -> {
                for (info in list) {
                    if (info.packageName == o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 81)) {
                        installed = true
                    }
                }
            }
        }
        return installed
    }
    open fun createOverlay(): LayoutSearchingBinding? =null

    abstract fun createSceneInfo(): SceneItem
}
