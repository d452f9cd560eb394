package app.config.parse.alias

/** A content plugin's block id, as given in the news request config. */
class AliasName private constructor(val id: String) {
    companion object {
        fun parse(value: String): AliasName = AliasName(value.trim())
    }
}
