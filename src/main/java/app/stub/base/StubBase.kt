package app.stub.base

/** Base of the app's placeholder classes; it carries no state or behaviour of its own. */
open class StubBase
