package com.adsdk.listener;

/** Told of a click on a download ad item. */
public interface OnItemClickListener {
}
