/*
 * Empty class that implements IndexerMarker and three other interfaces, adding no members of its
 * own.
 */
package com.talvanix.chopaaccessib.adapter.tracking

class DefaultCombiner : IndexerMarker, InventoryEvaluator.Combiner, SearchNotifierListener, TrackingDetailsListActivity.Callback
