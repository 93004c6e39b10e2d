package unnamed

/**
 * 分页结果
 */
data class PageResult(
    val haveMore: Boolean = false,
    val list: List<SearchItem> = emptyList()
)
