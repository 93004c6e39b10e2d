/*
 * An empty class that only nests the member-free interface Contract.
 */
package com.talvanix.chopaaccessib.checkout.extension

class AppClient {
    interface Contract
}
