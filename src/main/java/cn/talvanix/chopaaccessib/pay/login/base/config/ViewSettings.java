/*
 * checkView always returns null rather than an Android View, so callers must check for null.
 */
package cn.talvanix.chopaaccessib.pay.login.base.config;

import android.view.View;

public class ViewSettings {

    public View checkView() {
        return null;
    }
}
