package com.lorradex.depend;

import android.os.IInterface;

/** The binder form of the download monitor. */
public interface MonitorDependAidl extends IInterface {
}
