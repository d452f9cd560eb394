package app.holder

interface Badgeable {
    /**
     * Set whether to display the little red dot
     */
    fun setBadge(show: Boolean)

    /**
     * Set the display number
     */
    fun setBadge(number: Int)
}
