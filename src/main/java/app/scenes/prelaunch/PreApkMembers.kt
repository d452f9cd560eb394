package app.scenes.prelaunch

import android.view.View
import android.view.ViewGroup
import com.tz.gg.zz.utils.FingerHelper

/** Shows this helper's finger animation over [over] inside [container], [bottomOffset] dp in size. */
fun FingerHelper.showOver(container: ViewGroup, over: View, bottomOffset: Float): View =
    FingerHelper.showOver(this, container, over, sizeDP = bottomOffset)
