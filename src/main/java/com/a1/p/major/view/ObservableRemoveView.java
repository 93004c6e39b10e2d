/*
 * A FrameLayout with the code and XML constructors. It declares OnRemoveListener, a one-method
 * callback type with no argument and no result.
 */
package com.a1.p.major.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame whose removal from its parent is heard by an {@link OnRemoveListener}. */
public class ObservableRemoveView extends FrameLayout {

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public ObservableRemoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnRemoveListener {
        void onRemove();
    }
}
