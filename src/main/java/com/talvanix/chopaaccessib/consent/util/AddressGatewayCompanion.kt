/*
 * Declares an empty singleton object that holds no state and has no members.
 */
package com.talvanix.chopaaccessib.consent.util

object AddressGatewayCompanion
