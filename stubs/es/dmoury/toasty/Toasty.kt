// Toasty under the garbled package name es.dmoury.toasty one dialog imports: the stand-in in es.dmoral.toasty.
package es.dmoury.toasty

typealias Toasty = es.dmoral.toasty.Toasty
