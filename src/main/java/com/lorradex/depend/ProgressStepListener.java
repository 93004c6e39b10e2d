/*
 * Receives the current percent and the size of each step as two ints.
 */
package com.lorradex.depend;

/** Told of progress in steps. */
public interface ProgressStepListener {
    void onProgressUpdate(int percent, int everyPart);
}
