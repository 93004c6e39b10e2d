/*
 * Suspends while OssClientManager's shared instance refreshes its token.
 */
package unnamed

suspend fun resetState() {
    OssClientManager.instance.refreshToken()
}
