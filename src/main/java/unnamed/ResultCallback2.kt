/*
 * Turns the outcome of a network Callback into one ErrorResult for the callback lambda. The result
 * code is -2 on failure and 0 on success, and the message text always ends with suffix.
 */
package unnamed

import com.app.core.net.callback.Callback

class ResultCallback2(
    val callback: (ErrorResult) -> Unit,
    val suffix: String
) : Callback<Any> {

    /**
     * The code argument is ignored. msg goes to a helper together with builder before suffix is
     * appended, so the failure text depends on msg.
     */
    override fun onFailure(code: String?, msg: String) {
        val tag = StringConstants.value
        u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())
        val builder = StringBuilder()
        u5497u6f91u5041u9379u859cu520cu5c90u8fb5u8998.獕燦慃总洴桞胟梨(byteArrayOf(), byteArrayOf(), builder, msg)
        val fullBuilder = builder.append(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())).append(suffix)
        callback(
            ErrorResult(
                -2,
                u5497u6f91u5041u9379u859cu520cu5c90u8fb5u8998.楪廌瘶荮罺莼(byteArrayOf(), byteArrayOf(), fullBuilder)
            )
        )
    }

    /**
     * The received value t is ignored, so the success message is built only from a helper string
     * and suffix.
     */
    override fun onSuccess(t: Any?) {
        val tag = StringConstants.value
        u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())
        val builder = StringBuilder()
            .append(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())).append(suffix)
        callback(
            ErrorResult(
                0,
                u5497u6f91u5041u9379u859cu520cu5c90u8fb5u8998.楪廌瘶荮罺莼(byteArrayOf(), byteArrayOf(), builder)
            )
        )
    }
}
