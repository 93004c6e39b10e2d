/*
 * An empty class that only nests the member-free interface WeightedLabel.
 */
package com.talvanix.chopaaccessib.migration.converter

class BookmarkComposer {
    interface WeightedLabel
}
