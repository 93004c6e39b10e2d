package com.lorradex.depend;

import android.os.IInterface;

/** The binder form of the chunk count of a download. */
public interface ChunkStrategyAidl extends IInterface {
}
