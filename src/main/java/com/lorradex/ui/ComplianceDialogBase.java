package com.lorradex.ui;

/** The answer to the dialog that shows an app's details before its download. */
public abstract class ComplianceDialogBase {
    /** The user answered the dialog that shows the app's details before a download. */
    public abstract void handleComplianceDialog(boolean accepted);

    /** The app market could not be opened, so the dialog is shown instead. */
    public abstract void handleMarketFailedComplianceDialog();
}
