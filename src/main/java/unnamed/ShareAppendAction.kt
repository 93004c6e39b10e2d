/*
 * Appends host.suffix to a decoded prefix, passes the builder to StringBuilderDecoder.decodeInto,
 * and hands that result with host.tag to AppIntentHandler.handle.
 */
package unnamed

import com.shell.main.webclient.page.ShareHost

class ShareAppendAction(private val host: ShareHost) : () -> Unit {
    override fun invoke() {
        val builder = StringBuilder()
            .append(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            ).append(host.suffix)
        AppIntentHandler.handle(
            StringBuilderDecoder.decodeInto(byteArrayOf(), byteArrayOf(), builder),
            host.tag
        )
    }
}
