/*
 * A no-argument callback that, when invoked, first logs an event through AdLoader5 and then
 * reports two decoded strings for the DialogHost2 it was built with.
 */
package unnamed

class LogAction(private val host: DialogHost2) : () -> Unit {
    override fun invoke() {
        AdLoader5.logEvent(
            StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()),
            StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
        )
        DialogHost2.report(
            host,
            StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()),
            StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
        )
    }
}
