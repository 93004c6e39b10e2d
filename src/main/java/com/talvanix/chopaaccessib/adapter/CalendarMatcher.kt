/*
 * Interface with no members of its own that only nests the empty MatcherMarker interface.
 */
package com.talvanix.chopaaccessib.adapter

interface CalendarMatcher {
    interface MatcherMarker
}
