/*
 * Holds the popup's root layout, its text input, and its cancel and confirm views, each set once
 * in a final field when the binding is built. getRoot returns the root layout, which is the view a
 * host attaches. The other fields give direct access to those children without looking them up.
 */
package com.z.a3.popup;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.ui.tabs.widget.LabelTextView;
import com.ui.tabs.widget.TitleTextView;

/**
 * The views of the new playlist popup: the name input, cancel and confirm.
 */
public final class PopupInputBinding implements ViewBinding {
    public final BLConstraintLayout rootView;
    public final BLEditText etInput;
    public final BLTextView tvCancel;
    public final BLTextView tvConfirm;

    public PopupInputBinding(BLConstraintLayout rootView, BLConstraintLayout inputLayout, BLEditText etInput, BLTextView tvCancel,
                             BLTextView tvConfirm, LabelTextView tvLabel, TitleTextView tvTitle) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
