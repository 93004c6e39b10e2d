/*
 * Subclasses supply the action that runs when a menu item is clicked.
 */
package com.lorradex.ui;

/** A click on an item of an ad's menu. */
public abstract class ItemClickBase {
    public abstract void onItemClick();
}
