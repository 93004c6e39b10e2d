package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.TagAdapter;

/**
 * Stand-in for the FlowLayout library's TagFlowLayout (not served): one view per entry of its
 * adapter (the app's copy of the library's TagAdapter), each telling the listener when clicked.
 */
public class TagFlowLayout extends FlowLayout {

    public TagAdapter adapter;
    public OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.datas.size(); i++) {
            final int position = i;
            final View view = adapter.getView(this, i, adapter.getItem(i));
            // A click here only calls the listener. The library's TagFlowLayout also toggles the
            // tag's selected state, within its limit on how many tags can be selected.
            view.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(view, position, this);
                }
            });
            addView(view);
        }
    }
}
