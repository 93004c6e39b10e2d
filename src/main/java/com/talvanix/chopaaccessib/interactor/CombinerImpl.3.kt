package com.talvanix.chopaaccessib.interactor

class CombinerImpl : StorageProvider.Combiner
