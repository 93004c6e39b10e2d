package com.cncoderx.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WheelView library (not served): holds the wheel's entries. The obfuscated fields
 * are the library's: 筬薟廋鉐仭偛擳薜鷲逇 tells whether the wheel is cyclic, 螧蕢櫚钹腛譜讂 is the height of one item.
 */
public class WheelView extends View {

    public boolean 筬薟廋鉐仭偛擳薜鷲逇;
    public int 螧蕢櫚钹腛譜讂;
    public final List<CharSequence> entries = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getItemSize() {
        return entries.size();
    }
}
