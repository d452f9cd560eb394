package ad.adapter

/** Runs a status report posted to the main thread. */
class ConsumerRunnable(private val consumer: AdStatusConsumer) : Runnable {
    override fun run() {
        consumer.accept(true)
    }
}
