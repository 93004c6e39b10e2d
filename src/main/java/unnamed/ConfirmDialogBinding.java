/*
 * Gives typed access to the views of the inflated confirm dialog layout, so callers need no
 * lookups; the constructor stores the root and four text views, and getRoot returns the root as
 * the ViewBinding contract asks.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of a confirm dialog's layout: title, scrolling content, cancel and confirm.
 */
public final class ConfirmDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvContent;
    public final TextView tvTitle;

    /**
     * Views are stored exactly as passed; nothing here checks them for null.
     */
    public ConfirmDialogBinding(ConstraintLayout rootView, ScrollView svContent, TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the outermost layout, the view that holds all the others.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
