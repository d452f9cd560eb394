package app.config.model2

/*
 * The animation ranges as the network speed-up scene writes them (other parameter names). The
 * `namedOnly` vararg (never passed) makes the parameters after it name-only.
 */

/**
 * The scene's animation ranges: [phaseProgressEnd] the opening frames, [postScanStepStart] the
 * looping ones, [postScanStepEnd] the closing ones, under the module [preScanStepPath] and the
 * animation file [completedTitle]. (`Unit?`: another signature than the hotspot scene's form.)
 */
@JvmName("eventRecordOfScanSteps")
fun EventRecord(
    vararg namedOnly: Unit?,
    preScanStepPath: String,
    completedTitle: String,
    phaseProgressEnd: IntPair?,
    postScanStepStart: IntPair?,
    postScanStepEnd: IntPair?,
): EventRecord = EventRecord(preScanStepPath, completedTitle, phaseProgressEnd, postScanStepStart, postScanStepEnd)
