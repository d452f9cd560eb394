/*
 * Functional interface that accepts or rejects a time value, so lambdas can implement it.
 */
package net.galdatix.probe

fun interface TimeValidator {

    fun validate(time: Long): Boolean

}
