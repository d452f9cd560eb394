package ads.ui.templates

import ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o00O0oOo
import ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.oooO0OOo_2

object TickMapper : o00O0oOo<Long, Any> {
    override fun apply(tick: Long): Any {
        val scheduler = RefreshScheduler.instance
        // every tick maps to an empty observable
        val empty: oooO0OOo_2<Any> = oooO0OOo_2.empty()
        return empty
    }

}
