package unnamed

/** The positions that a channel shows ads on, with how each is ranked. */
class AdGroup(
    @JvmField var name: String? = null,
    @JvmField var ads: List<AdEntry>? = null
)

/** A position of a channel's group and its rank. */
class AdEntry(
    @JvmField var posId: String? = null,
    @JvmField var priority: Int = 0
)
