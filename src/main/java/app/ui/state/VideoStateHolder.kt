/*
 * Wraps a value as a StateHolder subtype and takes a VideoState as a constructor argument.
 */
package app.ui.state

import com.tz.gg.thrid.kuaishou.VideoState

class VideoStateHolder(value: Any, state: VideoState): StateHolder(value)
