package app.flow.fragment

/** A channel's flow rule. */
typealias ChannelRule = app.feed.config.NewsConfig2.ChannelRule

/** A flow's request. */
typealias FlowRequest = app.flow.page.FlowRequest
