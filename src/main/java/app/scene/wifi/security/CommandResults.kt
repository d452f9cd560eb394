package app.scene.wifi.security

import app.junk.permission.ShellExecutor

/** The exit code of a shell command run by [ShellExecutor]. */
val ShellExecutor.CommandResult.exitCode: Int
    get() = result
