/*
 * Emits, once per subscription, the milliseconds since this object was first initialized, logs
 * that value, then completes.
 */
package ads.ui.templates

object ElapsedTimeSource : io.reactivex.rxjava3.core.ObservableOnSubscribe<Long> {
  private val startTime = System.currentTimeMillis()

  override fun subscribe(emitter: io.reactivex.rxjava3.core.ObservableEmitter<Long>) {
    val elapsedTime = System.currentTimeMillis() - startTime
    Defaults.DEFAULT_TAG.log(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 174) + elapsedTime)

    val typedEmitter = emitter
    // A disposed subscriber gets neither the value nor completion.
    if(!typedEmitter.isDisposed) {
      typedEmitter.onNext(elapsedTime)
      typedEmitter.onComplete()
    }
  }
}
