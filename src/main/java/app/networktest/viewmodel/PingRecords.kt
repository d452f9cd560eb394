package app.networktest.viewmodel

import app.config.model2.ParseResult
import app.junk.permission.ShellExecutor

/** The output the command printed. */
val ShellExecutor.CommandResult.stdout: String? get() = successMsg

/** The ping's average round-trip time in ms; -1 when there was none. */
val ParseResult?.delay: Int get() = if (this == null || start < 0) -1 else end.toInt()
