/*
 * Receives values one at a time through a suspending emit; "in T" lets a supertype's collector
 * stand in.
 */
package unnamed

interface ValueCollector<in T> {
    suspend fun emit(value: T)
}
