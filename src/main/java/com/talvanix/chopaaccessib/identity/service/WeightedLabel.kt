/*
 * An interface with no members, implemented by TaggedImpl in this package.
 */
package com.talvanix.chopaaccessib.identity.service

interface WeightedLabel
