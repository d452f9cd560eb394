/*
 * A closed base type whose subtypes, such as the page and video holders, each carry one arbitrary
 * value.
 */
package app.ui.state

sealed class StateHolder(val value: Any)
