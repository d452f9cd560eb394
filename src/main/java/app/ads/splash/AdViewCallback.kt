package app.ads.splash

import app.callback2.Action
import app.feed.config.NewsConfig2.ChannelRule
import app.startup.tasks.ConfigHolder

/** Runs when a fragment ad's flow for [rule] has ended (its page closed): notes which rule ended. */
class AdViewCallback(private val rule: ChannelRule) : Action {
    override fun run() {
        ConfigHolder.logger().log("flow ${rule.id} ended")
    }
}
