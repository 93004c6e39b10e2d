/*
 * A Runnable that clears the stored consent, then releases the ad SDK through AdSdkManager, then
 * closes the dialog without its zoom-out, in that order.
 */
package com.a1.p.major.dialog;

import unnamed.AdSdkManager;
import unnamed.ConfigHolder5;

/**
 * The withdrawal confirmed: the consent is cleared, the ads stop and the dialog goes away.
 */
public class RevokePrivacyPolicyDialog$1$AgreeCallback implements Runnable {

    public final RevokePrivacyPolicyDialog dialog;

    public RevokePrivacyPolicyDialog$1$AgreeCallback(RevokePrivacyPolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        ConfigHolder5.getStore().setAgreed(false);
        AdSdkManager.release();
        dialog.dismissNoAnimation();
    }
}
