package com.ui.tabs;

// Ignores the host it is created with.
public class HostListener implements ListenerHost.Listener {
    /**
     * No reference to the host is kept after construction.
     */
    public HostListener(ListenerHost host) {}
}
