/*
 * Declares an empty singleton object that has no members.
 */
package app.anim.fly

object Constants
