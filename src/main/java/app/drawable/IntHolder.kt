/*
 * A mutable Int box that lets createBackgroundDrawable bump a count which the caller reads
 * afterwards.
 */
package app.drawable

class IntHolder(@JvmField var value: Int)
