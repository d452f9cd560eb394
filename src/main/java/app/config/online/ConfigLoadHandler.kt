package app.config.online

import kotlin.jvm.internal.Ref
import oooOOOoO.o0OOOoo.O00O00O

class ConfigLoadHandler(
    val resultRef: Ref.ObjectRef<OnlineConfigData?>
) : Function1<Any?, Unit> {

    override fun invoke(config: Any?) {
        val cfg = config as OnlineConfigData?
        if (cfg == null || !cfg.hasContent()) {
            RemoteConfigCache.lastTimePref.updateLastTimeKey(System.currentTimeMillis())
            ooOOooO0.o0OOOoo.o0OOOoo.ooO0oOo0.o0OOOoo.ooOOO0O0(
                O00O00O.o0oo0O,
                null, null,
                ConfigFetchJob(this, null),
                3, null
            )
        } else {
            ooOOooO0.o0OOOoo.o0OOOoo.ooO0oOo0.o0OOOoo.ooOOO0O0(
                O00O00O.o0oo0O,
                null, null,
                ConfigRefreshJob(null),
                3, null
            )
            RemoteConfigCache.storeState(RemoteConfigCache.instance, cfg)

        }
    }
}
