/*
 * A mutable holder of two public views, both null until assigned.
 */
package com.app.sdk.ui.webbridge;

import android.view.View;

/** The views of a page's history panel: the list, and the view shown while it is empty. */
public final class HistoryPanel {
    public View historyView;
    public View emptyView;
}
