package app.core.base.dialog.config

/** Posted on the EventBus by the dialog host for the content it shows. */
class DialogEvent
