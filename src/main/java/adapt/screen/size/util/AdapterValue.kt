package adapt.screen.size.util

import android.content.res.Resources
import com.tz.gg.appproxy.AppCfgState

/** [dp] in pixels on the screen (the config state is taken as callers pass it). */
fun getAdapterValue(state: AppCfgState, dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
