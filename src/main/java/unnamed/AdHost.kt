/*
 * Holds a primary and a secondary AdController3 and an AdListener2; all are public mutable fields
 * and start out null.
 */
package unnamed

/** The shortcut page's full-screen ad: its controller, and who hears that it ended. */
class AdHost {
    @JvmField var controller: AdController3? = null
    @JvmField var secondary: AdController3? = null
    @JvmField var listener: AdListener2? = null

    companion object {
        /**
         * Computed once, when the class is initialized, from StringDecoder.
         */
        @JvmField val defaultPlacement: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
