package app.base.ui.common.widget.drawable.shape

/** The dialog window background under the name the album guide dialog uses. */
typealias BaseAdAdapter = app.base.ui.common.widget.shape.drawable.BackgroundDrawable
