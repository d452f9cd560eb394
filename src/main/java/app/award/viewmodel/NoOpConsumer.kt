package app.award.viewmodel

import app.sdk.core.base.net.http.AppComponentHolder
import ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0oO0O00_2

object NoOpConsumer : o0oO0O00_2<AppComponentHolder> {
    override fun accept(result: AppComponentHolder) {
        // Do nothing
    }
}
