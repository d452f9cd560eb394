package app.model2

/** Progress kept across days: questions answered, questions answered right, and the question count shown. */
data class ProgressStamp(
    var hours: Int = 0,
    var minutes: Int = 0,
    var count: Int = 0,
)
