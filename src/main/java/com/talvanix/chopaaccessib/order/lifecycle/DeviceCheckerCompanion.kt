/*
 * Declares a class with no members, so instances carry no state.
 */
package com.talvanix.chopaaccessib.order.lifecycle

class DeviceCheckerCompanion
