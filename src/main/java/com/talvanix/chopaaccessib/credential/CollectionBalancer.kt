/*
 * An empty class that only nests the member-free interface BalancerListener.
 */
package com.talvanix.chopaaccessib.credential

class CollectionBalancer {
    interface BalancerListener
}
