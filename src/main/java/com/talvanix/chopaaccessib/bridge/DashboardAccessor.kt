/*
 * Declares a marker interface and an empty class that implements it.
 */
package com.talvanix.chopaaccessib.bridge

class DashboardAccessor {
    interface Variant

    class EmptyVariant : Variant
}
