package com.lorradex.depend;

import android.os.IInterface;

/** The binder form of a download that the server forbids. */
public interface ForbiddenHandlerAidl extends IInterface {
}
