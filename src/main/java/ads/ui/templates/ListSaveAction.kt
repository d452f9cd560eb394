package ads.ui.templates

object ListSaveAction : (List<Article>) -> Unit {

    override fun invoke(list: List<Article>) {
        if (list.isNotEmpty()) {
            synchronized(ApiProvider.logEntries) {
                ApiProvider.logEntries.add(list)

                if (list.isNotEmpty()) {
                    val observable = ooOOooO0.o0OOOoo.o0OOOoo.o0oO0O00.o0oO0O00.oO00OOo0.oO00OOo0(ArticleSaveCallable(list))
                        .oooO0OOo(ooOOooO0.o0OOOoo.o0OOOoo.OO0O.o0OOOoo.ooOooo_3)
                    // only onNext is given; onError and onComplete stay at their defaults
                    ooOOooO0.o0OOOoo.o0OOOoo.o0oo0O.o0OOOoo.o00O0oOo(observable, null, null, SaveDoneAction.instance, 3)
                }
            }
        }
    }

}
