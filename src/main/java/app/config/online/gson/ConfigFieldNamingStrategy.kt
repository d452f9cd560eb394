package app.config.online.gson

import app.config.online.bean.FieldKey
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

/** Names each field of the online config by its [FieldKey], or by its own name when it has none. */
class ConfigFieldNamingStrategy : FieldNamingStrategy {
    override fun translateName(field: Field): String =
        field.getAnnotation(FieldKey::class.java)?.value ?: field.name
}
