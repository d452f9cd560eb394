package app.ad.closefragment

import app.feed.config.NewsConfig2

/** Whether the rule's page opens ready: set through the rule's close flag ([NewsConfig2.ChannelRule.setCloseFlag]). */
val NewsConfig2.ChannelRule.isReady: Boolean
    get() = isClosed()
