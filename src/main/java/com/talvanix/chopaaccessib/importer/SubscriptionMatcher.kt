/*
 * An empty class that only nests the member-free interface MatcherCursor.
 */
package com.talvanix.chopaaccessib.importer

class SubscriptionMatcher {
    interface MatcherCursor
}
