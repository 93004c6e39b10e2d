/*
 * An empty class that only nests the member-free interface Listener2.
 */
package com.talvanix.chopaaccessib.checkout.extension

class VideoHandler {
    interface Listener2
}
