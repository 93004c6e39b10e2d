/*
 * Non-cancelable consent dialog whose text is one clickable span. Its agree and disagree buttons
 * are wired to PrivacyPolicyDialog$1 and PrivacyPolicyDialog$2. Callers pass the follow-up work
 * through showWithAction.
 */
package com.a1.p.major.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.a1.p.base.dialog.AnimationDialog;
import com.talvanix.chopaaccessib.R;

import unnamed.ConfigHolder5;

/**
 * The privacy consent shown before the app starts its work: agree records the consent and goes on,
 * disagree offers a second chance ({@link PrivacyPolicyAgainDialog}).
 */
public class PrivacyPolicyDialog extends AnimationDialog {

    private static final String LINK_COLOR = "#1E88E5";

    public Runnable agreeAction;

    public PrivacyPolicyDialog(Context context) {
        super(context);
    }

    public static void handleAgree(PrivacyPolicyDialog dialog) {
        // Consent is saved before agreeAction runs, so the action already sees the user as agreed;
        // with a null action, only consent is recorded.
        ConfigHolder5.getStore().setAgreed(true);
        if (dialog.agreeAction != null) {
            dialog.agreeAction.run();
        }
    }

    public void showWithAction(Runnable agreeAction) {
        this.agreeAction = agreeAction;
        show();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_privacy_policy;
    }

    @Override
    public void init() {
        // The back key and outside touches cannot close it; only the buttons decide.
        setCancelable(false);
        TextView content = findViewById(R.id.tv_desc);
        SpannableStringBuilder text = new SpannableStringBuilder(getContext().getString(R.string.privacy_policy));
        // The span covers the whole text, from 0 to its length, so a tap anywhere on it reaches
        // the span.
        text.setSpan(new PrivacyPolicyDialog$PolicyLinkSpan(this, LINK_COLOR), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(text);
        // Without LinkMovementMethod, the clickable span would be drawn but would ignore taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.agree).setOnClickListener(new PrivacyPolicyDialog$1(this));
        findViewById(R.id.disagree).setOnClickListener(new PrivacyPolicyDialog$2(this));
    }
}
