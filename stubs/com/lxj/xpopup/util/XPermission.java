package com.lxj.xpopup.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for XPopup's XPermission, called under its obfuscated names: 寄劾栔瘕瓹剘嫻烱 creates it
 * for a context, 瑊縪 tells whether every given permission is granted.
 */
public final class XPermission {

    private final Context context;

    private XPermission(Context context) {
        this.context = context;
    }

    public static XPermission 寄劾栔瘕瓹剘嫻烱(Context context) {
        return new XPermission(context);
    }

    public boolean 瑊縪(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
