/*
 * Forwards the callback to AuthCodeType only when location matches the decoded key; otherwise the
 * callback never runs.
 */
package unnamed

fun dispatchResult(location: String, callback: (ErrorResult?) -> Unit) {
    val encryptLeft = StringDecoder.decode(ByteArray(0), ByteArray(0))
    if (location == StringDecoder.decode(ByteArray(0), ByteArray(0))) {
        AuthCodeType.instance.dispatch(encryptLeft, callback)
    }
}
