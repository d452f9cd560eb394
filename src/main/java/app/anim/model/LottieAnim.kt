/*
 * Names one animation asset, its image folder and an optional zip path.
 */
package app.anim.model

data class LottieAnim(val name: String,
                      val imageDir: String,
                      val zipPath: String = "") {
}
