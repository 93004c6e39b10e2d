/*
 * A suspend callable that ignores its scope and only passes the debounce flag and keyword to
 * searchKeyword, suspending until that returns.
 */
package com.z.a3.search2

import com.app.main.search2.searchKeyword
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Searches the audio list for the keyword. */
class ComposeWorker(
    private val debounce: Boolean,
    private val keyword: String,
    private val activity: ExtractActivity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.searchKeyword(debounce, keyword)
    }
}
