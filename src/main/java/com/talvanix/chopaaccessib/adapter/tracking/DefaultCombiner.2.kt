package com.talvanix.chopaaccessib.adapter.tracking

class DefaultCombiner : InventoryEvaluator.Combiner
