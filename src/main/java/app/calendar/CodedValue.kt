/*
 * A list entry whose adapter item type is its code, with an optional payload.
 */
package app.calendar

class CodedValue(val code: Int, var value: Any? =null): com.chad.library.adapter.base.entity.MultiItemEntity {
    override val itemType: Int get() {
        return code
    }
}
