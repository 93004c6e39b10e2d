/*
 * Declares an empty class with an empty, named companion object.
 */
package com.talvanix.chopaaccessib.credential

class BatteryChangeReceiver {

    companion object BatteryChangeHelper
}
