/*
 * Only nests an empty interface AppWriter, a type distinct from this package's class AppWriter.
 */
package com.talvanix.chopaaccessib.identity.interactor

class CartDetailActivity {
    interface AppWriter
}
