package app.progress.model

import androidx.arch.core.util.Function

// Maps a stored level (1..3) to its scale factor.
class ProgressMapper(private val owner: ProgressModel) : Function<Int, Float> {
    override fun apply(rawProgress: Int): Float = when (rawProgress) {
        2 -> 1.2f
        1 -> 1.0f
        3 -> 1.3f
        else -> 1.2f
    }
}
