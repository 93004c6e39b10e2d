package com.lorradex.depend;

import android.os.IInterface;

/** The binder form of the content uri of a downloaded file. */
public interface FileUriProviderAidl extends IInterface {
}
