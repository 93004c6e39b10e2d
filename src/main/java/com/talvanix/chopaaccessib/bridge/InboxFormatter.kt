/*
 * Declares an empty Listener marker interface and DefaultListener, which implements it with no
 * members.
 */
package com.talvanix.chopaaccessib.bridge

class InboxFormatter {
    interface Listener

    class DefaultListener : Listener
}
