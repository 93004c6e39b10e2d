/*
 * Declares MatcherCursorImpl as a SubscriptionMatcher.MatcherCursor that adds no members.
 */
package com.talvanix.chopaaccessib.importer

class MatcherCursorImpl :
    SubscriptionMatcher.MatcherCursor
