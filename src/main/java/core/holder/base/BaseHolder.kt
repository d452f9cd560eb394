package core.holder.base

/** Base of the app's holder classes; it carries no state or behaviour of its own. */
open class BaseHolder
