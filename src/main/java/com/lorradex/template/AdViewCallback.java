/*
 * Handles the render outcome of a TemplateAd. A failure goes straight to the ad listener. A
 * success stores the result, attaches the view to the ad's container, notifies the listener, marks
 * the ad rendered and then calls handleRenderResult.
 */
package com.lorradex.template;

import android.view.View;
import android.widget.FrameLayout;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.engine.RenderListener;
import com.lorradex.render.RenderResult;

@ExtraMeta(values = {
        0, 1, 504, 165
})
public class AdViewCallback implements RenderListener {

    public final TemplateAd owner;

    public AdViewCallback(TemplateAd owner) {
        this.owner = owner;
    }

    @Override
    public void onRenderFail(int error, String msg) {
        if (owner.adListener != null) {
            owner.adListener.onAdFailed(error);
        }
    }

    @Override
    public void onRenderSuccess(RenderResult<View> container) {
        TemplateAd.setRenderResult(owner, container);
        // The view is sized to the result's width and height, and it is added before onAdLoaded
        // fires.
        TemplateAd.getContainer(owner).addView(container.getView(), new FrameLayout.LayoutParams(container.getWidth(), container.getHeight()));
        if (owner.adListener != null) {
            owner.adListener.onAdLoaded(container.getView());
        }
        TemplateAd.markRendered(owner);
        owner.handleRenderResult(container);
    }
}
