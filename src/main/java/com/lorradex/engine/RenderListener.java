/*
 * Receives either an error code with a message or a RenderResult holding the rendered View.
 */
package com.lorradex.engine;

import android.view.View;
import com.lorradex.render.RenderResult;

/** Told how a template render ended. */
public interface RenderListener {
    void onRenderFail(int error, String message);

    void onRenderSuccess(RenderResult<View> result);
}
