package app.sdk.core.base.net.http

/** A server answer the award page drops unread (its no-op consumer takes any). */
typealias AppComponentHolder = Any
