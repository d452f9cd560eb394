/*
 * Accepts a Throwable and returns Unit without using it.
 */
package ads.ui.templates

import kotlin.jvm.internal.Lambda

object ThrowableReporter : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(p1: Throwable) = Unit
}
