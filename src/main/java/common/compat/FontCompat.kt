package common.compat

import androidx.lifecycle.ViewModel

/** Font helper created once per view model that owns it. */
class FontCompat private constructor(val owner: ViewModel) {
    companion object {
        @JvmStatic
        fun create(owner: ViewModel): FontCompat = FontCompat(owner)
    }
}
