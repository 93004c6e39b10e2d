package com.talvanix.chopaaccessib.auth

class DefaultCombiner : ResponseRegistry.Combiner
