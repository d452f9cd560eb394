package app.news.popup

import androidx.fragment.app.Fragment
import app.fragment.util.ProcessUtils
import app.media.model.AdViewBinder as CountdownCallback
import app.base.ui.callback.CountdownTypeCallback
import support.text.StringDecoder as StringDecryptor
import ads.ui.templates.PopupResources
import app.news.core.ads.scene.config.AdRepository
import app.cache.model.ActionEntry
import app.cache.model.ResultGroup
import app.cache.model.TaskEntry
import app.scene.fingerprint.dialog.ScenesFragment
import support.text.StringDecoder as ByteStringDecoder
import kotlinx.coroutines.delay

/**
 * 弹窗页面配置类
 *
 * 配置内容：
 * 1. 任务项配置
 * 2. 动作项配置
 * 3. 弹窗布局
 * 4. 弹窗 Fragment，回调时记录弹窗类型
 */
class PopupFragmentConfig : AdRepository() {

    /**
     * 弹窗类型标记，由弹窗回调设置
     */
    var type = 1

    /**
     * 构建结果组
     */
    override fun buildResultGroup(): ResultGroup {
        // 动作列表
        val actionEntries = mutableListOf<ActionEntry>()
        // 两种类型添加的动作相同
        when (type) {
            2 -> {
                actionEntries.addAll(buildActionEntries())
            }
            else -> {
                actionEntries.addAll(buildActionEntries())
            }
        }
        val resultGroup = ResultGroup(
            ByteStringDecoder.decode(byteArrayOf(), 212), "", actionEntries
        )
        return resultGroup
    }

    /**
     * 构建动作项列表
     * @return 动作项列表
     */
    fun buildActionEntries(): List<ActionEntry> {
        // 创建动作项列表，包含2个执行动作
        val actionEntries = mutableListOf<ActionEntry>()

        // 动作1：调用 killBackgroundApps 后等待 700 毫秒
        actionEntries.add(
            ActionEntry(
                ByteStringDecoder.decode(byteArrayOf(), 244),{
                    ProcessUtils.killBackgroundApps()
                    delay(700)
                true
            }),
        )

        // 动作2：等待 700 毫秒
        actionEntries.add(
            ActionEntry(
                ByteStringDecoder.decode(byteArrayOf(), 118),{
                    delay(700)
                    true
                }),
        )

        return actionEntries
    }

    /**
     * 构建任务项
     * @return 任务项实体
     */
    override fun buildTaskEntry(): TaskEntry {
        val taskEntry = TaskEntry(
            5,
            ByteStringDecoder.decode(byteArrayOf(), 165),
            ByteStringDecoder.decode(byteArrayOf(), 224),
            "",
            StringDecryptor.decrypt(byteArrayOf(), 135),
            StringDecryptor.decrypt(byteArrayOf(), 22),
            StringDecryptor.decrypt(byteArrayOf(), 82),
            ByteStringDecoder.decode(byteArrayOf(), 160),
            ByteStringDecoder.decode(byteArrayOf(), 180)
        )

        // 设置额外配置
        taskEntry.position = 17
        taskEntry.detail = ""

        return taskEntry
    }

    /**
     * 构建弹窗布局
     * @return 弹窗布局资源
     */
    override fun getPopupLayoutRes(): Int {
        return PopupResources.news_tp__pop_danliangxj
    }

    override fun createFragment(countdownCallback: CountdownCallback<Fragment, Boolean>): Fragment {
        val fragment = ScenesFragment.newInstance(object : CountdownTypeCallback<Fragment, Boolean, Int> {
            override fun onFinishWithType(fragment: Fragment, flag: Boolean, popupType: Int) {
                type = popupType
                countdownCallback.bind(fragment, flag)
            }
        })
        return fragment
    }

}
