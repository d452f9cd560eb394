package common.res

/** Loads a drawable (vector drawables too) from a context's resources. */
typealias DrawableLoader = androidx.appcompat.content.res.AppCompatResources
