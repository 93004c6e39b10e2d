/*
 * Holds only the Callback that receives the loaded template as JSON.
 */
package com.lorradex.engine;

import org.json.JSONObject;

/** Told the template that was loaded. */
public final class TemplateLoader {
    public interface Callback {
        void onLoaded(JSONObject template);
    }
}
