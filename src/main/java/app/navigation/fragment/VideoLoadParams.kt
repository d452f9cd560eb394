package app.navigation.fragment

import app.feed.config.AdSlots
import app.video.source.VideoSource

class VideoLoadParams(
    val video: VideoSource,
    val tabInfo: AdSlots.AdSlot?
)
