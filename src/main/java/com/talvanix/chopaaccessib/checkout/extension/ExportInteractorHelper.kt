/*
 * Declares a class that cannot be instantiated and holds only an empty companion object.
 */
package com.talvanix.chopaaccessib.checkout.extension

class ExportInteractorHelper private constructor() {
    companion object
}
