/*
 * Logs a fixed message under the "TMe" tag when the list result arrives, ignoring the list's
 * contents.
 */
package com.lorradex.net;

import com.lorradex.listener.ListResultCallback;
import com.lorradex.meta.ExtraMeta;
import com.lorradex.util.Logger;

import java.util.List;

@ExtraMeta({0, 1, 257, 759})
public class PangleConfigCallback implements ListResultCallback {

    public final PangleConfigUpdater outer;
    public PangleConfigCallback(PangleConfigUpdater outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(List<String> list) {
        Logger.log("TMe", "初始化更新pangle配置成功");
    }
}
