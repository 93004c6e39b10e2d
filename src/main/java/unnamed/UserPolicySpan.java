/*
 * A clickable span whose click runs three steps in order. It reports the dialog's policy type
 * paired with 1, initialises the ContextAwareCallback from the ServiceLocator with the dialog's
 * context, and passes the click to the Sensors autotrack helper.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.a1.p.major.dialog.PrivacyPolicyAgainDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * The user agreement's link in the second privacy dialog.
 */
public class UserPolicySpan extends ClickableSpan {
    public final PrivacyPolicyAgainDialog dialog;

    public UserPolicySpan(PrivacyPolicyAgainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NonNull View widget) {
        AdLoadHelper.reportIntPair(PrivacyPolicyAgainDialog.getPolicyType(dialog), 1);
        ServiceLocator.get(ContextAwareCallback.class).init(dialog.getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }
}
