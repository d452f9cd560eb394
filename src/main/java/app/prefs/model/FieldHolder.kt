/*
 * Wraps an observable WifiInfo2 slot that data binding can watch for changes.
 */
package app.prefs.model

import androidx.databinding.ObservableField
import app.network.receiver.WifiInfo2

data class FieldHolder(
    val value: ObservableField<WifiInfo2> = ObservableField(),
) {

}
