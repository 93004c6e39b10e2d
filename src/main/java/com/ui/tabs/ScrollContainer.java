package com.ui.tabs;

/** A view group that scrolls its content sideways. */
public interface ScrollContainer {
}
