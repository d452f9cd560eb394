package app.state

/** A state change handed to observers: [delegate] names what changed, [key] carries its JSON payload (null when none). */
class StateEvent(val delegate: String, val key: String?)
