/*
 * Clickable text span that passes its stored link target, text, context and url to
 * LinkHelper.openLink when tapped, then reports the click to the Sensors Data auto-tracker. When
 * drawn, it uses its own colour, no underline and no background highlight.
 */
package com.adsdk.bridge;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorradex.model.LinkTarget;
import com.lorradex.meta.ExtraMeta;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@ExtraMeta(data = {0, 1, 471, 909})
public final class OpenLinkSpan extends ClickableSpan {
    public final Context context;
    public final int color;
    public final LinkTarget item;
    public final String text;
    public final String url;

    public OpenLinkSpan(LinkTarget item, String text, Context context, String url, int color) {
        super();
        this.item = item;
        this.text = text;
        this.context = context;
        this.url = url;
        this.color = color;
    }

    @Override
    public void onClick(View view) {
        // The link opens before the click is tracked, so if openLink throws, the click is never
        // reported.
        LinkHelper.openLink(this.item, this.text, this.context, this.url);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // A null paint is skipped; bgColor 0 is fully transparent, so the span keeps whatever
        // background surrounds it.
        if (textPaint != null) {
            textPaint.setColor(this.color);
            textPaint.setUnderlineText(false);
            textPaint.bgColor = 0;
        }
    }
}
