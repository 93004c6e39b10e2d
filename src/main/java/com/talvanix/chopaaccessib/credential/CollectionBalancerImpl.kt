/*
 * Declares an implementation of CollectionBalancer.BalancerListener with no members of its own.
 */
package com.talvanix.chopaaccessib.credential

class CollectionBalancerImpl : CollectionBalancer.BalancerListener
