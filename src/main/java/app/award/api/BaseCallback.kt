/*
 * Declares an empty abstract class; subclasses inherit no members or behavior from it.
 */
package app.award.api

abstract class BaseCallback {

}
