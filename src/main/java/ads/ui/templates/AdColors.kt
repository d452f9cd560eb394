package ads.ui.templates

/** Colours the ad pages switch their background to. */
object AdColors {
    /** Plain white. */
    @JvmField
    val OpenColorWhite: Int = android.R.color.white
}
