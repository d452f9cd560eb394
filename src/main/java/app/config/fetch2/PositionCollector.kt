/*
 * Builds an AdEntryList of AdTags from an ADConfig position list, then logs how many tags it kept
 * under the CONFIG module.
 */
package app.config.fetch2

import com.vimedia.core.kinetic.config.ADConfig
import app.ad.entry.AdEntryList
import app.ad.entry.AdTag
import app.ads.core.manager.AdLogModule
import app.logging2.Logger
import support.text.StringDecoder as TextDecoder
import support.text.StringDecoder

/**
 * 广告配置采集器。
 *
 * 从 [ADConfig.ADPositionList] 提取 [AdTag] 列表，
 * 过滤掉必要字段为 null 的无效条目。
 */
class PositionCollector(private val positions: ADConfig.ADPositionList) {

    fun collect(): AdEntryList {
        val list = mutableListOf<AdTag>()
        for (p in positions) {
            // A position whose name, type or value is null is skipped. For example, if three
            // positions come in and one lacks a type, two tags are kept and the log reports 2.
            val id = p.name ?: continue
            val t = p.type ?: continue
            val v = p.value ?: continue
            list += AdTag(id, t, v)
        }
        Logger.info(AdLogModule.CONFIG, StringDecoder.decode(byteArrayOf(), 78), TextDecoder.decode(byteArrayOf(), 21) + list.size + "")
        return AdEntryList(list)
    }
}
