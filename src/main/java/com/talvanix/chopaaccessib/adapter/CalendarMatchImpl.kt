/*
 * Class with no members that implements both CalendarMatcher.MatcherMarker and
 * ImportActivity.Marker.
 */
package com.talvanix.chopaaccessib.adapter

class CalendarMatchImpl : CalendarMatcher.MatcherMarker, ImportActivity.Marker
