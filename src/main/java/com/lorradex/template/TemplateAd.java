/*
 * Holds one ad's info, listener, meta JSON, render result and a FrameLayout container made from
 * the given context. The static helpers let other classes read the container and tracker, and set
 * the render result, meta and rendered flag. renderTemplate makes a plain View in the container's
 * context, gives it the template's size and hands it to an AdViewCallback for this ad.
 * handleRenderResult logs the result's size through the tracker.
 */
package com.lorradex.template;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import com.lorradex.render.RenderResult;
import org.json.JSONObject;

/** An ad drawn from a template: its meta info, its container and the render. */
public class TemplateAd {
    public final AdInfo adInfo;
    public final Listener adListener;
    private final FrameLayout container;
    /**
     * Each ad creates its own tracker, so every report for this ad goes through the same instance.
     */
    private final Tracker tracker = new Tracker();
    private JSONObject meta;
    private RenderResult<View> renderResult;
    private boolean rendered;

    public TemplateAd(Context context, AdInfo adInfo, Listener adListener) {
        this.adInfo = adInfo;
        this.adListener = adListener;
        this.container = new FrameLayout(context);
    }

    public void setMeta(JSONObject meta) {
        this.meta = meta;
    }

    public void handleRenderResult(RenderResult<View> result) {
        tracker.reportSuccess(result.getWidth(), result.getHeight());
    }

    public static void setRenderResult(TemplateAd ad, RenderResult<View> result) {
        ad.renderResult = result;
    }

    public static FrameLayout getContainer(TemplateAd ad) {
        return ad.container;
    }

    public static Tracker getTracker(TemplateAd ad) {
        return ad.tracker;
    }

    public static void markRendered(TemplateAd ad) {
        ad.rendered = true;
    }

    /**
     * Writes the same field as setMeta, so whichever of the two runs last wins.
     */
    public static void onMetaLoaded(TemplateAd ad, JSONObject data) {
        ad.meta = data;
    }

    /** Renders the template with the ad's data: a view of the template's size, in the ad's container. */
    public static void renderTemplate(TemplateAd ad, JSONObject template, JSONObject data) {
        View view = new View(ad.container.getContext());
        // A template with no "width" gives -1 and one with no "height" gives -2, so {"width":300}
        // yields a 300 by -2 result.
        new AdViewCallback(ad).onRenderSuccess(new RenderResult<>(view, template.optInt("width", -1), template.optInt("height", -2)));
    }

    public interface AdInfo {
        String getCreative();
    }

    public interface Listener {
        void onAdLoaded(View view);

        void onAdFailed(int error);
    }

    public static class Tracker {
        public void reportFailure(int code, String message) {
            Log.w("TemplateAd", code + " " + message);
        }

        public void reportSuccess(int width, int height) {
            Log.d("TemplateAd", "rendered " + width + "x" + height);
        }
    }
}
