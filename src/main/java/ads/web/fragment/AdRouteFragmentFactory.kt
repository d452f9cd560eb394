/*
 * Picks the fragment the ad flow shows for a channel rule, using the sectionD part of the cached
 * remote config. When that section is absent or reports no tasks, a message is logged through
 * ConfigHolder's secondary intent and null is returned. Otherwise one task is chosen at random and
 * handed to wrapAd, which wraps it in a WebFragment. onEvent sets flags on the AdRequest apart
 * from fragment creation.
 */
package ads.web.fragment

import androidx.fragment.app.Fragment
import app.config.online.RemoteConfigCache
import app.feed.config.NewsConfig2
import app.feed.config.TaskInfo
import app.callback2.Action
import app.launch.AdRequest
import app.flow.page.FlowFragmentCreator
import app.flow.page.FlowRequest
import app.startup.tasks.ConfigHolder
import kotlin.random.Random

/**
 * Ad 路由 Fragment Factory
 *
 */
class AdRouteFragmentFactory(request: FlowRequest) : FlowFragmentCreator {

    override fun createFragment(secitem: NewsConfig2.ChannelRule, action: Action): Fragment? {
        // The cache state is read again on every call, so a config update takes effect on the next
        // createFragment.
        val settings = RemoteConfigCache.instance.state?.sectionD

        return when {
            settings == null -> {
                ConfigHolder.createSecondaryIntent().log(run {
                    // 解码加密的字符串
                    val bytes = byteArrayOf()
                    for (i in 15 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 210).toByte()
                    String(bytes, Charsets.UTF_8)
                })
                null
            }
            // tasks is dereferenced with !! only in this branch, after hasTasks() has returned
            // true.
            settings.hasTasks() -> {
                val tasks = settings.tasks!!

                // randomOrNull gives null only for an empty list; with three tasks, each one is
                // picked with a one-in-three chance per call.
                val ad = tasks.randomOrNull(Random)
                if (ad == null) {
                    ConfigHolder.createSecondaryIntent().log(run {
                        val bytes = byteArrayOf()
                        for (i in 16 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 66).toByte()
                        String(bytes, Charsets.UTF_8)
                    })
                    null
                } else {
                    wrapAd(ad)
                }
            }
            else -> {
                ConfigHolder.createSecondaryIntent().log(run {
                    val bytes = byteArrayOf()
                    for (i in 21 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 119).toByte()
                    String(bytes, Charsets.UTF_8)
                })
                null
            }
        }
    }

    /**
     * A new WebFragment is made on every call, and the task is set as a property after
     * construction rather than passed in.
     */
    fun wrapAd(ad: TaskInfo): WebFragment {
        val fragment = WebFragment()
        fragment.taskInfo = ad
        return fragment
    }

    /**
     * Mutates the given request in place, setting booleanValue to true and extraBooleanValue to
     * false.
     */
    override fun onEvent(request: AdRequest) {
        request.extraBooleanValue = false
        request.booleanValue = true
    }
}
