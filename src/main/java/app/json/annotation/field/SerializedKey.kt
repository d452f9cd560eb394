package app.json.annotation.field

/** The JSON name of a field: Gson's SerializedName. */
typealias SerializedKey = com.google.gson.annotations.SerializedName
