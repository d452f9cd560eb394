// Toasty under the garbled package name es.dmoko.toasty the idiom game imports: the stand-in in es.dmoral.toasty.
package es.dmoko.toasty

typealias Toasty = es.dmoral.toasty.Toasty
