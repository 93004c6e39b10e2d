/*
 * Declares an empty interface with no members that types can implement.
 */
package com.talvanix.chopaaccessib.auth

interface PanelMarker
