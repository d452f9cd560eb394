/*
 * Provides a singleton Float callback whose invoke ignores its argument and does nothing.
 */
package app.award.model

internal object NoOpFloatAction : (Float) -> Unit {
    override fun invoke(value: Float) { /* 空实现 */ }
}
