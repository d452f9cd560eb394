/*
 * Carries a Context and an optional ad slot for VideoLoadMapper, which reads only video.
 */
package app.navigation.fragment

import app.feed.config.AdSlots
import android.content.Context

class VideoLoadParams(
    val video: Context,
    val tabInfo: AdSlots.AdSlot?
)
