package app.guide.scale.component

/** The scale guide's clickable component (the guide's first-item image) under the name the guide adds it by. */
typealias ClickHandlersListener = ui.guide.first.item.GuideFirstItemFactory
