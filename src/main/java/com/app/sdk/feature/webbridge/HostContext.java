/*
 * A plain ContextWrapper over a base context that adds nothing, so every call goes to the base.
 */
package com.app.sdk.feature.webbridge;

import android.content.Context;
import android.content.ContextWrapper;

/** The context of a web bridge request, on which its error is shown. */
public class HostContext extends ContextWrapper {
    public HostContext(Context base) {
        super(base);
    }
}
