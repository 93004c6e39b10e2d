/*
 * Declares an interface with no members of its own, only a nested empty Marker interface.
 */
package com.talvanix.chopaaccessib.feedback.client

interface DatabaseDispatcher {

  interface Marker
}
