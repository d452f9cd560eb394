package app.config.online.bean

/**
 * The short key under which the online config sends a field; [app.config.online.gson.ConfigFieldNamingStrategy]
 * reads it. Gson's own SerializedName, where a field has one, comes first.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldKey(val value: String)
