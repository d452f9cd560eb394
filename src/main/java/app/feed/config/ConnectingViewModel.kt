package app.feed.config

/** The live string [StringResultHolder] reads: the any-thread LiveData under the name the feed config gives it. */
typealias ConnectingViewModel = common.binding.Binder<String>
