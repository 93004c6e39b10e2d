/*
 * Turns one push action into a report call on the application context. The shared instance is the
 * one callers reach from Java.
 */
package unnamed

/**
 * Handles the in-app actions that a push notification sends back (PushActionReceiver): each one is
 * reported as a push event with the message's title, content and id.
 */
class PushEventHandler {

    fun dispatch(event: String, title: String, content: String, id: String) {
        // The third and fourth report arguments are always empty strings. Only the event and the
        // message fields vary.
        EventReporter2.sendEvent(AppHelper.getApplication(), event, "", "", title, content, id)
    }

    companion object {
        @JvmField
        val instance = PushEventHandler()
    }
}
