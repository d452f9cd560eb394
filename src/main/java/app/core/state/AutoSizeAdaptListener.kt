/*
 * Before AutoSize adapts an activity, this stores the device's current screen size in the global
 * AutoSizeConfig. It then sets a 640 by 360 dp design in landscape, or 360 by 640 dp otherwise.
 * Nothing happens after adaptation.
 */
package app.core.state

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

class AutoSizeAdaptListener : onAdaptListener {
    override fun onAdaptBefore(target: Any?, activity: Activity) {
        run {
            // Index 0 of the screen size is the width and index 1 is the height.
            AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0])
            AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1])
            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                AutoSizeConfig.getInstance()
                    .setDesignWidthInDp(640).setDesignHeightInDp(360)
            } else {
                AutoSizeConfig.getInstance()
                    .setDesignWidthInDp(360).setDesignHeightInDp(640)
            }
        }
    }

    override fun onAdaptAfter(target: Any?, activity: Activity) {
    }
}
