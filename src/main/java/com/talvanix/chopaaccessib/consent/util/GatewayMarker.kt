/*
 * Declares an empty interface with no members.
 */
package com.talvanix.chopaaccessib.consent.util

interface GatewayMarker
