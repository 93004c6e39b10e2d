/*
 * A Runnable that closes the dialog held by its PrivacyPolicyDialog$2 listener at once, skipping
 * the zoom-out animation.
 */
package com.a1.p.major.dialog;

/**
 * The second refusal of the privacy policy: the first dialog goes away.
 */
public class PrivacyPolicyDialog$2$DismissCallback implements Runnable {

    public final PrivacyPolicyDialog$2 listener;

    public PrivacyPolicyDialog$2$DismissCallback(PrivacyPolicyDialog$2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.dialog.dismissNoAnimation();
    }
}
