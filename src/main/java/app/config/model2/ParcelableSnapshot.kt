/*
 * Concrete ParcelableState subclass that adds no fields of its own.
 */
package app.config.model2

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class ParcelableSnapshot : ParcelableState()
