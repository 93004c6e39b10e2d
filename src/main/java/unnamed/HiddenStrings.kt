package unnamed

/** The hidden strings that Kotlin callers read through a top-level call: the bytes as they are. */
fun decode(data: ByteArray, key: ByteArray): String = StringDecoder.decode(data, key)
