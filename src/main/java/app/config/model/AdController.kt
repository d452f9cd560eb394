package app.config.model

/** The element type of [Schedule.slots]; nothing in the code reads the elements, so it is left open. */
typealias AdController = Any
