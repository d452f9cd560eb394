package app.ad.container

import android.app.Activity
import android.content.Context
import ad.nativead.render.AdActivityHolder

/** The context the ad is shown in. */
internal val AdActivityHolder.context: Context? get() = getContext()

/** The activity the ad is shown in. */
internal val AdActivityHolder.activity: Activity? get() = getActivity()
