/*
 * Holds the template type ids 1, 2 and 3 as a static Java array.
 */
package ads.ui.templates.holder

object TemplateTypes {
    @JvmField
    val ids = intArrayOf(1,2,3)
}
