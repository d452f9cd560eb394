/*
 * Describes a one-key phone speedup scene as a ScenePage. createOverlay builds an ItemGroup of
 * three CoroutineTasks, added in order. The first task kills background apps between two
 * free-memory readings. The other two only wait 700 ms each. The scene's info uses id 27, which
 * getExcludedSceneIds also adds to the parent's excluded list.
 */
package app.scenes.model

import support.text.StringDecoder as ByteStringDecoder
import app.fragment.util.ProcessUtils
import com.app.sceneslib.IconResources
import app.config.model2.CoroutineTask
import app.config.model2.ItemGroup
import app.config.model2.SceneItem
import app.scenes.landing.ScenePage
import kotlinx.coroutines.delay
import support.text.StringDecoder

/**
 * 手机一键加速场景
 */
class OneKeySpeedTaskData : ScenePage() {

    override fun createOverlay(): ItemGroup {
        // 创建自定义任务列表
        val coroutineTasks = mutableListOf<CoroutineTask>()
        
        // 添加手机加速任务
        val task1 = CoroutineTask(
            StringDecoder.decode(
                byteArrayOf(), 10
            ),
            {
                // 执行加速（清理）
                ProcessUtils.getAvailableMemoryMb()
                // The memory readings around this call are not kept, so the task reports true
                // whatever the kill achieves.
                ProcessUtils.killBackgroundApps()
                ProcessUtils.getAvailableMemoryMb()
                true
            }
        )
        coroutineTasks.add(task1)
        
        val task2 = CoroutineTask(
            ByteStringDecoder.decode(byteArrayOf(), 22),
            {
                // 仅等待 700 毫秒
                delay(700)
                true
            }
        )
        coroutineTasks.add(task2)
        
        val task3 = CoroutineTask(
            ByteStringDecoder.decode(byteArrayOf(), 131),
            {
                // 仅等待 700 毫秒
                delay(700)
                true
            }
        )
        coroutineTasks.add(task3)
        
        // The group gets a decoded title, an empty second string and the three tasks in insertion
        // order.
        return ItemGroup(
            StringDecoder.decode(
                byteArrayOf(), 227
            ),
            "",
            coroutineTasks
        )
    }


    override fun getExcludedSceneIds(): MutableList<Int> {
        val excluded = super.getExcludedSceneIds()
        // Appends to the parent's list, so an id the parent already holds appears twice. 27 is
        // this scene's own id from createSceneInfo.
        excluded.addAll(listOf(27, 12, 26))
        return excluded
    }

    override fun createSceneInfo(): SceneItem {
        // The first argument is the scene id; the eight decoded strings follow.
        return SceneItem(
            27,
            StringDecoder.decode(byteArrayOf(), 83),
            StringDecoder.decode(byteArrayOf(), 79),
            ByteStringDecoder.decode(byteArrayOf(), 144),
            StringDecoder.decode(byteArrayOf(), 226),
            ByteStringDecoder.decode(byteArrayOf(), 126),
            StringDecoder.decode(byteArrayOf(), 150),
            StringDecoder.decode(byteArrayOf(), 190),
            StringDecoder.decode(byteArrayOf(), 41)
        )
    }

    override fun getGuideIconRes(): Int {
        return IconResources.ic__mobilacceleration_function
    }
}
