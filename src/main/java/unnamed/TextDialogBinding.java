/*
 * Keeps the root and four text views. The scroll view is taken by the constructor but not stored,
 * so callers reach the content through tvContent. getRoot returns the FrameLayout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of a bottom text dialog's layout: title, scrolling content, cancel and confirm.
 */
public final class TextDialogBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvContent;
    public final TextView tvTitle;

    public TextDialogBinding(FrameLayout rootView, ScrollView nsvContent, TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
