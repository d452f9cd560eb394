package com.tz.gg.thrid.kuaishou

/** State of a video-source page, carried by [app.ui.state.PageStateHolder]. */
class PageState
