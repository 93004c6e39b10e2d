/*
 * Marker interface; its nested ResultCallback receives an ad load result as a string.
 */
package com.a1.p.x3.webbridge;

/**
 * A page call in progress: the handle through which the app's services answer the page.
 */
public interface WebBridge {

    interface ResultCallback {
        void onAdLoadResult(String result);
    }
}
