package app.remote.api

/** A failed call to the app's servers. */
class ApiError(message: String?) : Exception(message)
