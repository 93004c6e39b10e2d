/*
 * Shows a non-cancelable policy prompt whose description carries two clickable spans, one for the
 * user policy and one for the privacy link, built from StringDecoder output. showWithActions
 * stores the agree and disagree runnables, shows the dialog and reports policyType; init wires the
 * agree, disagree, close and optional privacy-policy views. Each click sends policyType with an
 * action code to AdLoadHelper.sendIntPair (1 agree, 2 disagree, 3 close, 4 privacy link). When
 * policyType is 2 and the config has a non-empty app id, the privacy flag decides whether the
 * extra link appears and whether disagree dismisses the dialog.
 */
package com.a1.p.major.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.a1.p.base.dialog.AnimationDialog;
import com.blankj.utilcode.util.SpanUtils;
import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import unnamed.TimingLogger;
import unnamed.AppHelper;
import unnamed.AdSdkManager;
import unnamed.AdLoadHelper;
import unnamed.PrivacyLinkSpan;
import unnamed.StringDecoder;
import unnamed.UserPolicySpan;
import unnamed.ConfigHolder5;

public class PrivacyPolicyAgainDialog extends AnimationDialog {

    public Runnable disagreeAction;
    public Runnable agreeAction;
    public int policyType;

    public PrivacyPolicyAgainDialog(Context context, int policyType) {
        super(context);
        this.policyType = policyType;
    }

    /**
     * Reads the field directly, so a null dialog throws NullPointerException.
     */
    public static int getPolicyType(PrivacyPolicyAgainDialog dialog) {
        return dialog.policyType;
    }

    /**
     * Loads the ConfigHolder5 store as a side effect, then returns a fixed numeric layout resource
     * id instead of an R.layout reference.
     */
    @Override
    public int getLayoutResource() {
        long start = System.currentTimeMillis();
        ConfigHolder5.getStore().load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080392L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        // 布局资源ID
        return 2131427745;
    }

    @Override
    public void init() {
        long start = System.currentTimeMillis();
        // With cancelable off, back presses and outside touches cannot close the dialog; the
        // button handlers below are what call dismiss.
        setCancelable(false);
        ConfigHolder5.getStore().load();
        long spanStart = System.currentTimeMillis();
        TextView tvDesc = findViewById(R.id.tv_desc);
        // The description is assembled from five decoded segments; the second and fourth are
        // wrapped in click spans bound to this dialog, so tapping them triggers UserPolicySpan and
        // PrivacyLinkSpan.
        SpannableStringBuilder builder = new SpanUtils()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .create();
        builder.append(SpanUtils.with(tvDesc)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).setClickSpan(new UserPolicySpan(this))
                        .create())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(SpanUtils.with(tvDesc)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).setClickSpan(new PrivacyLinkSpan(this))
                        .create())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tvDesc.setText(builder);
        long spanElapsed = System.currentTimeMillis() - spanStart;
        if (spanElapsed > 1793199080392L) {
            TimingLogger.logElapsed(spanElapsed, "", System.out);
        }
        TextView tvDisagree = findViewById(R.id.disagree);
        // The disagree label has four branches: policyType 2 with a non-empty app id and the
        // privacy flag set, policyType 2 with the flag unset, policyType 2 with an empty app id,
        // and any other policyType; only the first also shows the extra privacy-policy view.
        if (policyType == 2) {
            if (!TextUtils.isEmpty(AppHelper.getConfig().getAppId())) {
                if (AppHelper.getConfig().hasPrivacyFlag()) {
                    TextView tvPrivacy = findViewById(R.id.tv_privacypolicy);
                    tvPrivacy.setVisibility(View.VISIBLE);
                    tvPrivacy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            long start = System.currentTimeMillis();
                            // Code 4 marks this link; it runs the disagree runnable as the
                            // disagree button does, but it always dismisses afterwards.
                            AdLoadHelper.sendIntPair(policyType, 4);
                            if (disagreeAction != null) {
                                disagreeAction.run();
                            }
                            dismiss();
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1793199080390L) {
                                TimingLogger.logElapsed(elapsed, "", System.out);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    tvDisagree.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    tvDisagree.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                tvDisagree.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            tvDisagree.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 is reported before agreeAction runs; a null action is skipped and the
                // dialog still dismisses.
                AdLoadHelper.sendIntPair(policyType, 1);
                if (agreeAction != null) {
                    agreeAction.run();
                }
                dismiss();
            }
        });
        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long start = System.currentTimeMillis();
                AdLoadHelper.sendIntPair(policyType, 2);
                if (disagreeAction != null) {
                    disagreeAction.run();
                }
                // Mirrors the label branches: only policyType 2 with an app id and no privacy flag
                // dismisses here, while the other three cases call AdSdkManager.start and do not
                // call dismiss.
                if (policyType == 2) {
                    if (!TextUtils.isEmpty(AppHelper.getConfig().getAppId())) {
                        if (AppHelper.getConfig().hasPrivacyFlag()) {
                            AdSdkManager.start();
                        } else {
                            dismiss();
                        }
                    } else {
                        AdSdkManager.start();
                    }
                } else {
                    AdSdkManager.start();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1793199080391L) {
                    TimingLogger.logElapsed(elapsed, "", System.out);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long start = System.currentTimeMillis();
                // Close reports code 3 and dismisses without running either runnable.
                AdLoadHelper.sendIntPair(policyType, 3);
                dismiss();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1793199080391L) {
                    TimingLogger.logElapsed(elapsed, "", System.out);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080392L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }

    /**
     * The runnables are stored before show so the click handlers see them; policyType is reported
     * once per call, after show returns.
     */
    public void showWithActions(Runnable agreeAction, Runnable disagreeAction) {
        long start = System.currentTimeMillis();
        this.agreeAction = agreeAction;
        this.disagreeAction = disagreeAction;
        show();
        AdLoadHelper.reportCode(policyType);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080392L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }
}
