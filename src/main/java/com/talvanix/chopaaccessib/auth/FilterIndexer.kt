/*
 * Declares an empty class with a member-less companion object.
 */
package com.talvanix.chopaaccessib.auth

class FilterIndexer {
    companion object
}
