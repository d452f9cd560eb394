package app.common.lifecycle.event

/** Event wrappers handed through LiveData. */
object Events {
  /** One event carrying [content]. */
  class Event<out T>(val content: T)
}
