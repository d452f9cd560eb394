package app.lib.common.core.widget.marquee

/** An item the marquee can show: its line of text. */
interface MarqueeItem<T> {
    fun getText(): CharSequence
}
