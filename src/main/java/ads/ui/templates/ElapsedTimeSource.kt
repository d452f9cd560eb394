package ads.ui.templates

object ElapsedTimeSource : ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.oO0ooO0O_2<Long> {
  override fun subscribe(emitter: ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.oO0o0oOo_2<Long>) {
    val startTime = System.currentTimeMillis()
    val elapsedTime = System.currentTimeMillis() - startTime
    Defaults.DEFAULT_TAG.log(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 174) + elapsedTime)

    val typedEmitter = emitter
    if(!typedEmitter.isDisposed) {
      typedEmitter.onNext(elapsedTime)
      typedEmitter.onComplete()
    }
  }
}
