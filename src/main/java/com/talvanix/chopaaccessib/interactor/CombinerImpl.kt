package com.talvanix.chopaaccessib.interactor

/**
 * [DownloadLoader.Combiner] 의 구현체.
 */
class CombinerImpl : DownloadLoader.Combiner, ProfileDetailActivity.Combiner, StorageProvider.Combiner
