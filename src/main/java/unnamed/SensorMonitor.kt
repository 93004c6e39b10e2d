/*
 * Two process-wide fields: enabled starts false and resourceDescriber starts null.
 */
package unnamed

/** Whether the compass reports, and the page's call that its readings answer (a SensorBridgeCallback). */
object SensorMonitor {
    @JvmField
    var enabled = false

    @JvmField
    var resourceDescriber: Any? = null
}
