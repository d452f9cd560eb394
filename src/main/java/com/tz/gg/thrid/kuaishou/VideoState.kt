package com.tz.gg.thrid.kuaishou

/** State of a video, carried by [app.ui.state.VideoStateHolder]. */
class VideoState
