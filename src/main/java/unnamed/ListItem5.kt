package unnamed

/** A row of a list that mixes row kinds: its kind picks the row layout. */
interface ListItem5 {
    val itemType: Int
}
