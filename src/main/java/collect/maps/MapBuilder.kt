package collect.maps

/** The small read-only maps, under the name the ad launch code uses. */
typealias MapBuilder = collect.util.core.maps.MapFactory
