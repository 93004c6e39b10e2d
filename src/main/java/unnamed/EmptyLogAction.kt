package unnamed

object EmptyLogAction : Function0<Unit> {
    override fun invoke() {
        // The log message is built but never emitted
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TickScheduler.lastIndex
    }
}
