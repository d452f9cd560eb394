/*
 * A unit of work run by execute; Holder wraps an arbitrary value.
 */
package app.gallery.recycle.jobs

interface Job {
    class Holder(var value:Any)
    fun execute():Boolean
}
