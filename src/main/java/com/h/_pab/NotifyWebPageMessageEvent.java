/*
 * Carries an event name and a message string together; both are set once in the constructor and
 * only read afterwards.
 */
package com.h._pab;

/** A message for the main tab's web page: the page's event name and its JSON body. */
public class NotifyWebPageMessageEvent {
    private final String name;
    private final String message;

    public NotifyWebPageMessageEvent(String name, String message) {
        this.name = name;
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}
