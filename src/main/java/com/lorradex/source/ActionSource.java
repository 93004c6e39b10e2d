/*
 * The three fixed places an ad action can start from.
 */
package com.lorradex.source;

/** Where an ad action was started. */
public enum ActionSource {
    CLICK, LANDING_PAGE, DOWNLOAD_BUTTON
}
