/*
 * An empty class that only nests the member-free interface ShortcutItem.
 */
package com.talvanix.chopaaccessib.billing.presenter

class ShortcutRepository {
    interface ShortcutItem
}
