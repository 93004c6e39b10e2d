/*
 * An empty class that implements WeightedLabel and adds no members.
 */
package com.talvanix.chopaaccessib.identity.service

class TaggedImpl : WeightedLabel
