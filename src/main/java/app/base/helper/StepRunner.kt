/*
 * Names the shared step runner under this helper package.
 */
package app.base.helper

typealias StepRunner = common.kit.runtime.task.flow.helper.StepRunner
