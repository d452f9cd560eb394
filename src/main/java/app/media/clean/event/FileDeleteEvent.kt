package app.media.clean.event

/** The event posted when media of a card are deleted ([app.model3.TabItem]: the card's type and the card). */
typealias FileDeleteEvent = app.model3.TabItem
