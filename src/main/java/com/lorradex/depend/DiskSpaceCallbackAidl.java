package com.lorradex.depend;

import android.os.IInterface;

/** The binder form of the callback of freed disk space. */
public interface DiskSpaceCallbackAidl extends IInterface {
}
