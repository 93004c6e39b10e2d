/*
 * Reports whether RequestFactory.matches accepts the current application for any excluded name.
 */
package unnamed

object ProcessFilter {
    @JvmField
    val excludedNames = listOf<String>()

    fun isExcluded(): Boolean {
        return excludedNames.any { RequestFactory.matches(getApplication(), it) }
    }
}
