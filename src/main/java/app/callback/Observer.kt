package app.callback

/** Told each new value of what it watches. */
interface Observer<T> {
    fun onChanged(t: T?)
}
