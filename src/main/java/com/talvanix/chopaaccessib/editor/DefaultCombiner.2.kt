package com.talvanix.chopaaccessib.editor

class DefaultCombiner : WeightedLabel
