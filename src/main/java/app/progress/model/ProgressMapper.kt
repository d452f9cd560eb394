package app.progress.model

import oo00ooOo.ooOooo.o0OOOoo.ooOooo.o0OOOoo

// Maps a stored level (1..3) to its scale factor.
class ProgressMapper(private val owner: ProgressModel) : o0OOOoo<Int, Float> {
    override fun apply(rawProgress: Int): Float = when (rawProgress) {
        2 -> 1.2f
        1 -> 1.0f
        3 -> 1.3f
        else -> 1.2f
    }
}
