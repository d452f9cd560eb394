package app.base.kit.android.ui.step

/** The app's runner of suspending steps under this package's name. */
typealias StepRunner = common.kit.runtime.task.flow.helper.StepRunner
