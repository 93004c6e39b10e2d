package com.chad.library.adapter.base;

import android.view.View;

/**
 * Stand-in for BRVAH 2.x's view holder name: the served BRVAH 3.x holds it in package viewholder.
 */
public class BaseViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
