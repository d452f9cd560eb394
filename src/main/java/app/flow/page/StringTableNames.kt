package app.flow.page

import app.ads.splash.StringTable

/** The flow dispatcher's names for the string table's first and second source ids. */
val StringTable.Strings.FIRST_STRING: String
    get() = firstString

val StringTable.Strings.SECOND_STRING: String
    get() = secondString
