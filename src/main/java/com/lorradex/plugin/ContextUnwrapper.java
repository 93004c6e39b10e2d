/*
 * Looks past plugin wrapper contexts so callers get the underlying host activity or application
 * object; reflection is not used, only direct field reads on the two wrapper types.
 */
package com.lorradex.plugin;

import android.content.Context;

import com.bytedance.pangle.wrapper.PluginActivityWrapper;
import com.bytedance.pangle.wrapper.PluginApplicationWrapper;
import com.lorradex.meta.ExtraMeta;

@ExtraMeta(data = {0, 1, 1109, 11})
public class ContextUnwrapper {
    // Returns the original activity or application behind a plugin wrapper, otherwise the given context
    public static Object unwrap(Context context) {
        if (context != null) {
            try {
                Object orignalContext = null;
                // The exact class is compared rather than using instanceof, so subclasses of
                // either wrapper come back unchanged.
                if (context.getClass() == PluginActivityWrapper.class) {
                    orignalContext = ((PluginActivityWrapper) context).mOriginActivity;
                } else if (context.getClass() == PluginApplicationWrapper.class) {
                    orignalContext = ((PluginApplicationWrapper) context).mOriginApplication;
                }
                if (null != orignalContext) {
                    return orignalContext;
                }
            } catch (Throwable throwable) {
                //ignore
            }
        }
        // Reached for null input, any other class, a wrapper whose origin field is null, and any
        // throwable swallowed above.
        return context;
    }
}
