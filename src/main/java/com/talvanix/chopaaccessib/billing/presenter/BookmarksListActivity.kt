/*
 * An empty class that only nests the member-free interface BookmarksCombiner.
 */
package com.talvanix.chopaaccessib.billing.presenter

class BookmarksListActivity {
    interface BookmarksCombiner
}
