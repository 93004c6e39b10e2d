package com.blankj.utilcode.util;

import android.widget.Toast;

/**
 * Stand-in for utilcodex's ToastUtils, which the app calls under obfuscated names that the served
 * library doesn't have. Shows the text as a short or a long toast.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void 瑊縪(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    public static void 蔇瘖爔鳎皈姏郒酇备乙委眏(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG).show();
    }
}
