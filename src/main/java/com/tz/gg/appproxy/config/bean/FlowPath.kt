/*
 * Describes a user flow as an origin, a style, behaviour parameters and an ordered list of path
 * entries, each split into a point name and an ad slot name. Every public accessor first calls
 * parser, which lazily builds the step list, the name-to-entry map and the flow key, so callers
 * need no separate setup call. Equality and hashing rest on the flow key alone. Deserialisation
 * returns a freshly built instance, so the transient caches are rebuilt.
 */
package com.tz.gg.appproxy.config.bean

import java.io.Serializable
import kotlin.jvm.Transient

import collect.util.core.maps.MapFactory
import app.util.format.message.LogFormatter as StringConcat
import support.text.StringDecoder as ByteDecoder
import support.text.StringDecoder

/**
 *
 * @param senseParams      用户行为参数
 */
class FlowPath(
    val from: String,
    val style: String,
    val paths: List<String>,
    val senseParams: String = ""
) : Serializable {

    //hash值计算
    @Transient
    private var pathNames = mutableListOf<String>()

    /**
     * Maps each point name to its entry. It stays empty until parser runs and is rebuilt only
     * while it is still empty.
     */
    @Transient
    private var pathHash = mapOf<String, PathAd>()

    /**
     * Cached key. An empty value means it has not been computed yet.
     */
    @Transient
    private var flowKey = ""

    fun getStepPath(step: Int): String {
        parser()
        // Steps count from 1: step 1 reads index 0, and step 0 or a step past the last entry gives
        // an empty string.
        val idx = step - 1
        return if (idx in pathNames.indices) {
            pathNames[idx]
        } else ""
    }

    fun containsStep(step: Int): Boolean {
        return containsPath(getStepPath(step))
    }

    fun containsPath(path: String): Boolean {
        parser()
        // An empty name never matches, even though blank entries are stored under an empty key.
        if (path.isEmpty()) return false
        return pathHash.containsKey(path)
    }

    fun getPathAdName(path: String): String {
        parser()
        if (path.isEmpty()) return ""
        return pathHash[path]?.adName ?: ""
    }

    fun getStepAdName(step: Int): String {
        return getPathAdName(getStepPath(step))
    }

    /**
     * Runs on every accessor call, but does work only while a cache is still empty.
     */
    private fun parser() {
        if (paths.isNotEmpty()) {
            if (pathHash.isNullOrEmpty()) {
                val adMap = HashMap<String, PathAd>()
                // Cleared before refilling, so a rebuild does not append to stale names.
                pathNames.clear()
                paths.forEach {
                    val pair = if (!it.isNullOrEmpty()) {
                        it.split(*arrayOf<String>()).let { ls ->
                            when {
                                ls.isEmpty() -> PathAd("", "")
                                ls.size == 1 -> PathAd(ls[0], "")
                                // Only the first two parts are used, and any further parts are
                                // ignored.
                                ls.size > 1 -> PathAd(ls[0], ls[1])
                                else -> PathAd("", "")
                            }
                        }
                    } else {
                        PathAd("", "")
                    }
                    // A repeated point name overwrites the earlier map entry, so the last one
                    // wins, while pathNames keeps every entry so that step numbers stay aligned
                    // with paths.
                    adMap[pair.pathName] = pair
                    pathNames.add(pair.pathName)
                }
                pathHash = adMap
            }
        }
        // The key joins from, style and the trimmed senseParams with one separator, then adds a
        // slash, then all paths joined with another separator.
        if (flowKey.isNullOrEmpty()) {
            val use_senseParams = senseParams.trim()
            flowKey = "" + paths.joinToString(ByteDecoder.decode(byteArrayOf(), 204)) { it }
            val joined = listOf(from, style, use_senseParams).joinToString(StringDecoder.decode(byteArrayOf(), 238)) {
                it
            }
            // joined + '/' + path part
            flowKey = StringConcat.appendChar(joined, '/').append(flowKey).toString()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        val otherPath = other as FlowPath
        // Both sides are parsed so that their keys exist before the comparison, which makes
        // instances with equal fields equal.
        parser()
        otherPath.parser()
        return this.flowKey == otherPath.flowKey
    }

    override fun hashCode(): Int {
        parser()
        // Derived from the same key as equals, so equal instances hash alike.
        return 31 * flowKey.hashCode()
    }

    fun getFlowKey(): String {
        parser()
        return flowKey
    }

    /**
     * Returns a one-entry map whose value is the flow key.
     */
    fun getParam(): Map<String, String> {
        return MapFactory.of(StringDecoder.decode(byteArrayOf(), 224) to getFlowKey())
    }

    // 反序列化不会初始化 transient 字段：换成一个重新构造的实例
    private fun readResolve(): Any = FlowPath(from, style, paths, senseParams)

    /**
     * 行为path的实际数据类
     *
     * @param pathName 点位
     * @param adName 广告位
     */
    class PathAd(
        val pathName: String,
        val adName: String,
    ) {
        // Combines both fields, matching equals.
        override fun hashCode(): Int {
            return 31 * pathName.hashCode() + adName.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return (other is PathAd && pathName == other.pathName && adName == other.adName)
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(ByteDecoder.decode(byteArrayOf(), 93))
                .append(pathName).append(ByteDecoder.decode(byteArrayOf(), 235))
                .append(adName)
            return StringConcat.appendDecoded(byteArrayOf(), 184, builder)
        }
    }
}
