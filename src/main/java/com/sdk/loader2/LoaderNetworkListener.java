/*
 * Relays a network check result to the cache loader, but only when disconnected. A false result
 * calls onNetworkChanged(false), and a true result does nothing.
 */
package com.sdk.loader2;

import com.lorradex.loader.CacheLoader;
import com.lorradex.meta.ExtraMeta;

@ExtraMeta(value = {0, 1, 902, 911})
public class LoaderNetworkListener implements LoadManager.NetworkCallback {
    public final LoadManager outer;
    public final CacheLoader loader;
    public LoaderNetworkListener(LoadManager _outer, CacheLoader _loader) {
        this.outer = _outer;
        this.loader =  _loader;
    }
    @Override
    public void onNetworkResult(boolean connected) {
        if(!connected){
            loader.onNetworkChanged(false);
        }
    }
}
