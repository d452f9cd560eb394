package app.js.bridge.core.eval.args

import org.json.JSONObject

/** A string argument of a JavaScript call, written as a quoted JS string literal. */
class StringArg(val value: String) {
    override fun toString(): String = JSONObject.quote(value)
}
