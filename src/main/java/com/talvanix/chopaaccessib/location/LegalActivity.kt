/*
 * An empty class that only nests the member-free interface LegalCursor.
 */
package com.talvanix.chopaaccessib.location

class LegalActivity {
    interface LegalCursor
}
