package app.video.source

/** Where a video page is created: the context [com.tz.gg.thrid.kuaishou.KuaiShouVideo.createVideo] takes. */
typealias VideoSource = android.content.Context
