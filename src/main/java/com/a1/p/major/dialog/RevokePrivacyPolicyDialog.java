/*
 * Non-cancelable animated dialog with agree and disagree buttons whose outcomes go to two
 * caller-set Runnables. Disagree sends an int pair, dismisses without animation and runs
 * disagreeCallback if it is set. Agree sends an int pair and opens a PrivacyPolicyAgainDialog in
 * mode 6. That dialog's first action is a RevokePrivacyPolicyDialog$1$AgreeCallback for this
 * dialog, and its second runs agreeCallback if it is set. Both callbacks are read at click time,
 * so they may be assigned after construction but before the user taps.
 */
package com.a1.p.major.dialog;

import android.content.Context;
import android.view.View;

import com.a1.p.base.dialog.AnimationDialog;
import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import unnamed.TimingLogger;
import unnamed.AdLoadHelper;

public class RevokePrivacyPolicyDialog extends AnimationDialog {

    public static final int DEFAULT_VALUE = 0;

    /**
     * If this is null, a disagree click only dismisses the dialog.
     */
    public Runnable disagreeCallback;

    /**
     * The agree button does not run this directly; only the confirmation dialog's second action
     * does, and it skips a null value.
     */
    public Runnable agreeCallback;

    public RevokePrivacyPolicyDialog(Context context) {
        super(context);
    }

    /**
     * Static accessors let the anonymous listeners read the callback fields, returning the current
     * value, which may be null.
     */
    public static Runnable getDisagreeCallback(RevokePrivacyPolicyDialog dialog) {
        long _m = System.currentTimeMillis();
        Runnable runnable = dialog.disagreeCallback;
        long _s = System.currentTimeMillis() - _m;
        if(_s > 1793199080397L){
            TimingLogger.log(_s, "", System.out);
        }
        return runnable;
    }

    public static Runnable getAgreeCallback(RevokePrivacyPolicyDialog dialog) {
        long _m = System.currentTimeMillis();
        Runnable runnable = dialog.agreeCallback;
        long _s = System.currentTimeMillis() - _m;
        if(_s > 1793199080397L){
            TimingLogger.log(_s, "", System.out);
        }
        return runnable;
    }

    @Override
    public int getLayoutResource() {
        long _m = System.currentTimeMillis();
        long _s = System.currentTimeMillis() - _m;
        if(_s > 1793199080397L){
            TimingLogger.log(_s, "", System.out);
        }
        // init looks up the agree and disagree ids in this layout, so the layout must contain both
        // views.
        return 2131427743;
    }

    @Override
    public void init() {
        long _m = System.currentTimeMillis();
        // The back key cannot cancel this dialog, so the two buttons are the only way out.
        setCancelable(false);
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long _m = System.currentTimeMillis();
                AdLoadHelper.sendIntPair(5,1);
                // This dialog is not dismissed here; what follows is left to the confirmation
                // dialog's actions.
                new PrivacyPolicyAgainDialog(v.getContext(), 6).showWithActions(new RevokePrivacyPolicyDialog$1$AgreeCallback(RevokePrivacyPolicyDialog.this), new Runnable() {
                    @Override
                    public void run() {
                        long _m = System.currentTimeMillis();
                        if (RevokePrivacyPolicyDialog.getAgreeCallback(RevokePrivacyPolicyDialog.this) != null) {
                            RevokePrivacyPolicyDialog.getAgreeCallback(RevokePrivacyPolicyDialog.this).run();
                        }
                        long _s = System.currentTimeMillis() - _m;
                        if(_s > 1793199080396L){
                            TimingLogger.log(_s, "", System.out);
                        }
                    }
                });
                long _s = System.currentTimeMillis() - _m;
                if(_s > 1793199080397L){
                    TimingLogger.log(_s, "", System.out);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long _m = System.currentTimeMillis();
                AdLoadHelper.sendIntPair(5,2);
                // The dialog is dismissed first, so the disagree callback runs with it already
                // closed.
                dismissNoAnimation();
                if (RevokePrivacyPolicyDialog.getDisagreeCallback(RevokePrivacyPolicyDialog.this) != null) {
                    RevokePrivacyPolicyDialog.getDisagreeCallback(RevokePrivacyPolicyDialog.this).run();
                }
                long _s = System.currentTimeMillis() - _m;
                if(_s > 1793199080397L){
                    TimingLogger.log(_s, "", System.out);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        long _s = System.currentTimeMillis() - _m;
        if(_s > 1793199080397L){
            TimingLogger.log(_s, "", System.out);
        }
    }

}
