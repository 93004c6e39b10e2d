/*
 * Declares an empty class that implements three interfaces and adds no members.
 */
package com.talvanix.chopaaccessib.location

class AccountObserverDefault : WeightedLabel, ContentListActivity.ContentListCallback, LegalActivity.LegalCursor {}
