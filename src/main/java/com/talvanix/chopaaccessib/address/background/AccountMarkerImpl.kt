package com.talvanix.chopaaccessib.address.background

/**
 * Empty implementation of WeightedLabel that adds no members or behaviour.
 */
class AccountMarkerImpl : WeightedLabel {
}
