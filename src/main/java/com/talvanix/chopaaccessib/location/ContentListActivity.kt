/*
 * An empty class that only nests the member-free interface ContentListCallback.
 */
package com.talvanix.chopaaccessib.location

class ContentListActivity {
    interface ContentListCallback
}
