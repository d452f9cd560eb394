/*
 * RxJava mapper that casts each item to FragmentFactory and returns whatever its create() builds.
 */
package app.navigation.fragment

import app.ui.state.FragmentFactory
import io.reactivex.rxjava3.functions.Function

object VideoItemMapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? = (t as FragmentFactory).create()
}
