package app.json.annotation

/** The JSON key of a model field: Gson's @SerializedName under the name the weather models use. */
typealias Key = com.google.gson.annotations.SerializedName
