package com.talvanix.chopaaccessib.editor

class DefaultCombiner : SessionReplicator.RandomSource
