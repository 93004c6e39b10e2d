package com.talvanix.chopaaccessib.interactor

class CombinerImpl : ProfileDetailActivity.Combiner
