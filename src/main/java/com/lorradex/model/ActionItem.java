/*
 * Immutable pair of id and title, set once in the constructor and read through getters; null
 * values are kept as passed.
 */
package com.lorradex.model;

/** One action that an ad offers: its id and title. */
public class ActionItem {
    private final String id;
    private final String title;

    public ActionItem(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
