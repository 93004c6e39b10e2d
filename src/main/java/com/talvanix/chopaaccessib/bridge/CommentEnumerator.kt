/*
 * Declares an empty marker interface and an empty companion object.
 */
package com.talvanix.chopaaccessib.bridge

class CommentEnumerator {
    interface Marker

    companion object
}
