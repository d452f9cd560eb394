package app.json.mapping.annotation

/** The JSON key of a model field: Gson's @SerializedName under the name the WeChat models use. */
typealias AppComponentHolder = com.google.gson.annotations.SerializedName
