/*
 * Clickable span inside a collapsible text view that toggles the view's expand state and paints
 * itself with the colors of that state. If the view has click listeners, it reads the current
 * listener through two reflective field reads. It toggles only when that listener is not a
 * CollapsibleTextView.ExpandableClickListener. Every click is then reported to the analytics
 * auto-track helper.
 */
package com.z.a3.popup;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.lang.reflect.Field;

import unnamed.StringDecoder;

public class ExpandableSpan extends ClickableSpan {
    public boolean highlight;

    public final CollapsibleTextView outer;

    public ExpandableSpan(CollapsibleTextView outer) {
        super();

        this.outer=outer;
    }

    @Override
    public void onClick(View view) {
        if (outer.hasOnClickListeners()) {
            View.OnClickListener clickListener;
            Object target = null;
            Field declared = null;
            // looks up the currently set click listener through reflection
            try {
                // The first read takes a field of the class named by VIEW_CLASS_NAME from the
                // outer view; the object it yields is the holder for the second read.
                String text = CollapsibleTextView.VIEW_CLASS_NAME;
                Class<?> res = Class.forName(text);
                String to_be_found = StringDecoder.decode(new byte[0], new byte[0]);
                declared = res.getDeclaredField(to_be_found);
                if (declared != null) {
                    declared.setAccessible(true);
                    target = declared.get(outer);
                }
                text = CollapsibleTextView.LISTENER_HOLDER_CLASS_NAME;
                res = Class.forName(text);

                to_be_found = StringDecoder.decode(new byte[0], new byte[0]);
                Field ret = res.getDeclaredField(to_be_found);

                // If either read yields nothing, the listener is null, which fails the instanceof
                // check below, so the span toggles.
                if (ret != null && target != null) {
                    ret.setAccessible(true);
                    clickListener = (View.OnClickListener) (ret.get(target));
                } else {
                    clickListener = null;
                }
            } catch (Exception e) {
                // Any reflection failure also leaves the listener null, which falls back to
                // toggling.
                clickListener = null;
                e.printStackTrace();
            }


            if (!(clickListener instanceof CollapsibleTextView.ExpandableClickListener)) {

                outer.toggle();
            }

        } else {
            outer.toggle();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // A state of 0 uses the collapsed colors and 1 the expanded colors; any other value keeps
        // the link color set by the superclass call.
        int toggleColor=outer.expandState;
        if(toggleColor==0){
            //设置文本颜色
            ds.setColor(outer.collapsedTextColor);
            // 设置是否有背景
            if(highlight){
                ds.bgColor= outer.collapsedBgColor;
            }else{
                // A bgColor of 0 draws no background behind the span.
                ds.bgColor=0;
            }

        }else if(toggleColor==1){
            ds.setColor(outer.expandedTextColor);
            if(highlight){
                ds.bgColor=outer.expandedBgColor;
            }else{
                ds.bgColor=0;
            }
        }

        ds.setUnderlineText(false);//不设置下划线
    }
}
