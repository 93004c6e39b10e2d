/*
 * Declares a singleton with no members or state, usable only as a marker object.
 */
package com.talvanix.chopaaccessib.handler.download

object ConsentCompanionMarker
