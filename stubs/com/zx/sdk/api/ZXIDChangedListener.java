// Stand-in for the ZX device-id SDK (com.zx.sdk, not served): the listener type that the app's copy registers.
package com.zx.sdk.api;

public interface ZXIDChangedListener {
}
