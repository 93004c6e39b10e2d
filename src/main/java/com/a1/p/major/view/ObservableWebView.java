/*
 * A DWebView whose two one-argument methods both register the given object through
 * addJavascriptObject with a null namespace; they differ only in name.
 */
package com.a1.p.major.view;

import android.content.Context;
import android.util.AttributeSet;

import wendu.dsbridge.DWebView;

public class ObservableWebView extends DWebView {

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setJavascriptInterface(Object bridge) {
        addJavascriptObject(bridge, null);
    }

    public void addJavascriptInterface(Object object) {
        addJavascriptObject(object, null);
    }
}
