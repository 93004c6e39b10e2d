/*
 * Click listener that sends an int pair and a report, then opens a PrivacyPolicyAgainDialog in
 * mode 2 instead of acting at once. The first action of that dialog repeats the report, dismisses
 * the outer dialog without animation and calls handleAgree. The second action is a
 * PrivacyPolicyDialog$2$DismissCallback holding this listener.
 */
package com.a1.p.major.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import unnamed.ConfigHolder5;
import unnamed.AdLoadHelper;
import unnamed.StringDecoder;
import unnamed.ReportManager;
import unnamed.TimingLogger;

public class PrivacyPolicyDialog$2 implements View.OnClickListener {

    public final PrivacyPolicyDialog dialog;

    public PrivacyPolicyDialog$2(PrivacyPolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        long _m = System.currentTimeMillis();
        AdLoadHelper.sendIntPair(1,2);
        ReportManager.getInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigHolder5.getConfig().getValue());

        // The outer dialog stays open here, and the first action below closes it before
        // handleAgree runs.
        new PrivacyPolicyAgainDialog(v.getContext(), 2).showWithActions(new Runnable() {
            @Override
            public void run() {
                long _m = System.currentTimeMillis();
                ReportManager.getInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigHolder5.getConfig().getValue());
                dialog.dismissNoAnimation();
                PrivacyPolicyDialog.handleAgree(dialog);
                long _s = System.currentTimeMillis() - _m;
                if (_s > 1793199080393L) {
                    TimingLogger.log(_s, "", System.out);
                }
            }
        }, new PrivacyPolicyDialog$2$DismissCallback(this));
        // This timer covers only showing the second dialog; the user's later choice is timed
        // separately inside the Runnable.
        long _s = System.currentTimeMillis() - _m;
        if(_s > 1793199080393L){
            TimingLogger.log(_s, "", System.out);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
