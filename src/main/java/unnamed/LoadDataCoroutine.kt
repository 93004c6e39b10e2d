/*
 * Suspending extension that lets a ListRepository fetch items for an ItemSequence.
 */
package unnamed

suspend fun ListRepository.loadData(scope: ItemSequence) {
    fetchItems(scope)
}
