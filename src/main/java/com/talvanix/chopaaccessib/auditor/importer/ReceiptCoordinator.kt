/*
 * An empty class nesting only the member-free interface ReceiptCoordinatorCallback.
 */
package com.talvanix.chopaaccessib.auditor.importer

class ReceiptCoordinator {
    interface ReceiptCoordinatorCallback
}
