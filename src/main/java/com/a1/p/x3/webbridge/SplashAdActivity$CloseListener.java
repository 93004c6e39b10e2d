/*
 * Callback that receives the id of the ad whose splash host has closed.
 */
package com.a1.p.x3.webbridge;

/**
 * Told when the ad host {@link SplashAdActivity} of an ad closes.
 */
public interface SplashAdActivity$CloseListener {
    void onClose(String adId);
}
