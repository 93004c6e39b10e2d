/*
 * Owns one TimeWindow, created with the manager and never replaced.
 */
package com.lorradex.splash;

/** The SDK splash state: the time window of its creative. */
public class SplashManager {
    public final TimeWindow window = new TimeWindow();
}
