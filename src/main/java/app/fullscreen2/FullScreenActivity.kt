/*
 * Puts the hosted fragment container into an immersive full-screen window by overriding the base
 * activity's window setup hook. It hides the status and navigation bars, lays content out beneath
 * them, and on Android P and later lets content extend into the display cutout along the short
 * edges.
 */
package app.fullscreen2

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import ui.container.FragmentContainerActivity

@Route(path = "/open/activity/container_full")
class FullScreenActivity: FragmentContainerActivity() {
    override fun initWindow(savedInstanceState: Bundle?) {
        val window = window

        //设置内容扩展到刘海屏
        val decorView = window.decorView
        // Sticky immersive mode keeps the bars hidden; a swipe only reveals them briefly.
        var systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN
        decorView.systemUiVisibility = systemUiVisibility
        // layoutInDisplayCutoutMode exists only from API 28, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Writing the attributes back is what applies the cutout mode to the window.
            window.attributes = attributes
        }
    }
}
