/*
 * Receives the outcome of a two-button dialog, with one method for each button.
 */
package com.lorradex.dialog;

/** Told which button of an SDK dialog was clicked. */
public interface DialogCallback {
    void onPrimaryClick();

    void onSecondaryClick();
}
