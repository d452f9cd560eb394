/*
 * Pushes observed title values into the gallery binding's text view through a property delegate.
 */
package app.title

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class GalleryController {

    private lateinit var binding: PagerGalleryBinding

    /**
     * Before any delegated assignment, binding must be set; each new value must be a String or
     * null, or the cast throws.
     */
    class TitleUpdater constructor(
        val tag: Any?, holder: Any?, val controller: GalleryController): ObservableProperty<Any?>(holder) {

        // Shows the new title whenever the observed value changes
        override fun afterChange(property: KProperty<*>, old: Any?, new: Any?) {
            val title = new as String?
            val oldTitle = old as String?
            controller.binding.textview.text = title
        }
    }


}
