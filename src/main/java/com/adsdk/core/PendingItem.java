package com.adsdk.core;

import android.os.IInterface;

/** A callback that the download service holds for a bridge. */
public interface PendingItem extends IInterface {
}
