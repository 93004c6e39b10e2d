/*
 * An empty class that only nests the member-free interface Strategy.
 */
package com.talvanix.chopaaccessib.entity

class TrackingMatcher {
    interface Strategy
}
