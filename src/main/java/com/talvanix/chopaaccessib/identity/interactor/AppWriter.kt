/*
 * An empty class that only nests the member-free interface AppWriterCallback.
 */
package com.talvanix.chopaaccessib.identity.interactor

class AppWriter {
    interface AppWriterCallback
}
