package app.common.drawable

/** The space between items of a flex list: the empty drawable the recycle bin's grid uses too. */
typealias DividerDrawable = app.common.base.core.lib.widget.drawable.SpaceDrawable
