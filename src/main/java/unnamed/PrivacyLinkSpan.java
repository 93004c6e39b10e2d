/*
 * Makes a span of text in the privacy policy dialog act as a link. A click reports an event with
 * the dialog's policy type, then loads content through a ContextAwareCallback from the service
 * locator using the dialog's context, then records the click for analytics. Drawing uses the base
 * link style with its own color.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.a1.p.major.dialog.PrivacyPolicyAgainDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PrivacyLinkSpan extends ClickableSpan {
    public final PrivacyPolicyAgainDialog dialog;

    public PrivacyLinkSpan(PrivacyPolicyAgainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NonNull View widget) {
        long au = System.currentTimeMillis();
        AdLoadHelper.reportIntPair(
                PrivacyPolicyAgainDialog.getPolicyType(dialog),
                2);
        ContextAwareCallback callback = ServiceLocator.get(ContextAwareCallback.class);
        Context context = dialog.getContext();
        callback.load(context);
        long diff = System.currentTimeMillis() - au;
        if (diff > 1793199080392L) TimingLogger.logCurrentTimeMarker(diff, "", System.out);
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        long au = System.currentTimeMillis();
        // Calling super first keeps the base link styling, such as the underline, and the color
        // set next replaces the link color.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor(StringParserUtil.decode(new byte[]{}, new byte[]{}))); // 颜色
        long diff = System.currentTimeMillis() - au;
        if (diff > 1793199080392L) TimingLogger.logCurrentTimeMarker(diff, "", System.out);
    }
}
