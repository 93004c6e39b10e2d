/*
 * An empty class that only nests the member-free interface Combiner.
 */
package com.talvanix.chopaaccessib.auth

class ResponseRegistry {
    interface Combiner
}
