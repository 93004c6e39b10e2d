package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Stand-in for XPopup's BasePopupView (the library is not served): a view that shows itself over the
 * content of its activity. Its first child is the container that holds the subclass's layout
 * (getImplLayoutId). The obfuscated field 筬薟廋鉐仭偛擳薜鷲逇 is the callback.
 */
public abstract class BasePopupView extends FrameLayout {

    public XPopupCallback 筬薟廋鉐仭偛擳薜鷲逇;
    public boolean isCreated;

    public BasePopupView(Context context) {
        super(context);
        addView(new FrameLayout(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity()));
    }

    abstract int gravity();

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    protected void onCreate() {
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        Activity activity = activity(getContext());
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!isCreated) {
            isCreated = true;
            ViewGroup container = (ViewGroup) getPopupContentView();
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, true);
            }
            if (getMaxHeight() > 0) {
                container.getLayoutParams().height = Math.min(getMaxHeight(), getResources().getDisplayMetrics().heightPixels);
            }
            onCreate();
            if (筬薟廋鉐仭偛擳薜鷲逇 != null) {
                筬薟廋鉐仭偛擳薜鷲逇.onCreated(this);
            }
        }
        if (筬薟廋鉐仭偛擳薜鷲逇 != null) {
            筬薟廋鉐仭偛擳薜鷲逇.onShow(this);
        }
        return this;
    }

    /**
     * In this stub the popup is removed at once and onDismiss follows straight away, while XPopup
     * first plays its dismiss animation.
     */
    public void dismiss() {
        if (!isShow()) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        if (筬薟廋鉐仭偛擳薜鷲逇 != null) {
            筬薟廋鉐仭偛擳薜鷲逇.onDismiss(this);
        }
    }

    static Activity activity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
