package ads.data.local.store.kv.prefs

/** A named key-value store; [key] is the name it was opened under, and the key its step's stamp is kept under. */
class PrefsStore private constructor(val key: String) {

    companion object {
        @JvmStatic
        fun open(name: String): PrefsStore = PrefsStore(name)
    }
}
