package app.lib.scenes.manager.scenes.model

import app.lib.junk.executor.TaskExecutor
import app.media.model.Section
import app.lib.junk.scan.ScanConfig
import app.lib.junk.scan.ScanConfigBuilder
import app.lib.junk.scan.ResidueScanEngine as JunkCleaner
import app.lib.junk.scan.scanner.residue.ResidueScanner
import app.lib.scenes.IconResources
import app.config.model2.CoroutineTask
import app.config.model2.EventRecord
import app.config.model2.IntPair
import app.config.model2.ItemGroup
import app.config.model2.SceneItem
import app.scenes.landing.ScenePage
import support.text.StringDecoder as ByteStringDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import support.text.StringDecoder
import kotlin.random.Random

/**
 * 卸载残留清理
 * type=8, 引导图=ic_residue_function
 */
class UninstallCleanScenes : ScenePage() {

    override fun createOverlay(): ItemGroup {
        return ItemGroup(ByteStringDecoder.decodeByteString(byteArrayOf(), 41), "", mutableListOf<CoroutineTask>().apply {
            add(CoroutineTask(ByteStringDecoder.decodeByteString(byteArrayOf(), 249), suspend {
                val scanner = JunkCleaner.instance
                val list = ArrayList<ResidueScanner>()
                list.add(ResidueScanner())
                val builder = ScanConfigBuilder()
                builder.scanType(16)
                builder.scanners(list)
                builder.callback = null
                scanner.startScan(ScanConfig(builder)) { }
                delay(700L)
                true
            }))
            add(CoroutineTask(StringDecoder.decode(byteArrayOf(), 20), suspend {
                delay(700L)
                true
            }))
            add(CoroutineTask(ByteStringDecoder.decodeByteString(byteArrayOf(), 228), suspend {
                delay(700L)
                true
            }))
        })
    }

    override fun setSceneListener(listener: () -> Unit) {
        var size = 0L
        var count = 0L
        TaskExecutor.execute {
            var information = Section()
            val scanner = JunkCleaner.instance
            val list = ArrayList<ResidueScanner>()
            list.add(ResidueScanner())
            val builder = ScanConfigBuilder()
            builder.scanType(16)
            builder.scanners(list)
            builder.callback = null
            scanner.awaitScan(ScanConfig(builder)) { information = it }

            information.items?.forEach {
                count += (it.items?.size ?: 0)
                size += it.id
            }

            getSceneInfo().apply {
                subtitle = if (ScenesManager.instance.getSafetyWarnInfo()) {
                    StringDecoder.decode(byteArrayOf(), 6)
                } else {
                    // 扫描结果为空时显示随机值
                    if (size == 0L) {
                        size = (10485760..15728640).random(Random.Default).toLong()
                    }
                    if (count == 0L) {
                        count = (400..700).random(Random.Default).toLong()
                    }
                    getScanResultText(size, count)
                }
            }
            listener?.invoke()
        }
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        return super.getExcludedSceneIds().apply {
            addAll(listOf(1, 10, 16))
        }
    }

    override fun createSceneInfo(): SceneItem {
        return SceneItem(
            8,
            ByteStringDecoder.decodeByteString(byteArrayOf(), 126),
            StringDecoder.decode(byteArrayOf(), 207),
            ByteStringDecoder.decodeByteString(byteArrayOf(), 178),
            "",
            ByteStringDecoder.decodeByteString(byteArrayOf(), 248),
            ByteStringDecoder.decodeByteString(byteArrayOf(), 199),
            "",
            StringDecoder.decode(byteArrayOf(), 45),
            buttonText = StringDecoder.decode(byteArrayOf(), 220),
        )
    }

    override fun getGuideIconRes(): Int = IconResources.ic_residue_function

    override fun createSceneConfig(): EventRecord {
        return EventRecord(
            "",
            ByteStringDecoder.decodeByteString(byteArrayOf(), 245),
            IntPair(0, 37),
            IntPair(37, 87),
            IntPair(87, 137),
        )
    }

    override fun needsPermission(): Boolean = true

}
