/*
 * Holds three mutable text fields, and the no-argument constructor sets all three empty.
 */
package app.model

data class Record(
    var title: String,
    var subtitle: String,
    var label: String
) {
    constructor() : this("", "", "")
}
