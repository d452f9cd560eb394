package app.scenes.model

import app.config.model2.SceneItem
import app.foundation.core.lib.util.format.FileSizeFormatter
import app.scenes.landing.ScenePage

/* Members the scenes of this package call on their page and its info. */

/** Sets the subtitle the scene's card and landing show. */
fun SceneItem.setSubtitle(text: CharSequence) {
    subtitle = text
}

/**
 * The size a scene announces: [size] bytes when the scan found any, else [fallbackMb] megabytes
 * (the scenes pass a random 400..700), formatted with its unit.
 */
fun ScenePage.formatSizeText(size: Long, fallbackMb: Long): String {
    val bytes = if (size > 0) size else fallbackMb * 1024L * 1024L
    return FileSizeFormatter.formatSize(bytes) + FileSizeFormatter.formatUnit(bytes)
}

/** The page's scene info, as the phone speed-up scene reads it. */
val ScenePage.sceneInfo: SceneItem
    get() = getSceneInfo()

/** The subtitle under the name the phone speed-up scene sets it by. */
var SceneItem.subTitle: CharSequence
    get() = subtitle
    set(value) {
        subtitle = value
    }

/** Records that the scene was shown (as [ScenePage.recordShow]), under the name some scenes call. */
fun ScenePage.onSceneShown() {
    recordShow()
}

/** The page's handled flag ([ScenePage.isHandled]) under the name the QQ speed-up scene sets it by. */
var ScenePage.speedWarningShown: Boolean
    get() = isHandled
    set(value) {
        isHandled = value
    }
