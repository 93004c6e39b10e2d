/*
 * Inflates a title bar layout into this FrameLayout, reads its styled attributes, and pushes the
 * values onto the child views it looks up by id. The constructor must finish those lookups before
 * any setter runs, because every setter writes straight to a child view. Several setters also
 * store their value in the matching public field, so those fields mirror what is currently shown.
 * Style 1 picks the light defaults and any other style the dark ones, and style 2 alone switches
 * the status bar mode flag on.
 */
package com.ui.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvanix.chopaaccessib.R;

import unnamed.AdLoadHelper;
import unnamed.RequestFactory;
import unnamed.ClickListenerWrapper;
import unnamed.ResourceIds;
import unnamed.StringDecoder;

public class TitleBar extends FrameLayout {
  /**
   * Parsed once here and reused both for attribute fallbacks and by setBarStyle.
   */
  public final int defaultLightBgColor;
  public final int defaultDarkBgColor;
  public ImageView backIcon;
  public ImageView rightIcon;
  public TextView titleView;
  public LinearLayout rootBar;
  public View indicator;
  public View fakeStatusBar;
  public View titleBackground;
  public LinearLayout rightContainer;

  public OnClickListener backClickListener;

  /**
   * 1 selects the light look; every other value falls to the dark look.
   */
  public int barStyle;
  public int barBgColor;
  public int barLeftIconRes;
  public int barRightIconRes;
  public String title;
  public int titleColor;
  public float titleHeight;
  public float titleTextSize;
  public int indicatorColor;
  public float indicatorHeight;
  public boolean statusBarEnabled;

  public TitleBar(Context context) {
    this(context, null);
  }

  public TitleBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    defaultLightBgColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
    defaultDarkBgColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Inflating into this view makes the ids below resolvable through findViewById.
    inflate(context, 2131427406, this);
    // Attribute indices follow the styleable array in ResourceIds.
    TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.ATTRS_A);
    // Without the attribute the bar starts in style 1.
    barStyle = a.getInt(6, 1);
    // The second argument is used only when index 1 is absent, so an unset background takes the
    // style default and a set one always wins; the transparent branch never takes effect.
    barBgColor = a.getColor(1, a.hasValue(1) ? Color.TRANSPARENT : barStyle == 1 ? defaultLightBgColor : defaultDarkBgColor);
    barLeftIconRes = a.getResourceId(0, a.hasValue(0) ? 0 : barStyle == 1 ? R.drawable.rmhnqq : 2131165557);
    // -1 marks "no right icon" and is tested after the views are found.
    barRightIconRes = a.getResourceId(4, -1);
    title = a.getString(7);
    titleColor = a.getColor(8, a.hasValue(8) ? Color.TRANSPARENT : Color.parseColor(barStyle == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
    titleHeight = a.getDimension(10, getResources().getDimension(R.dimen.gj0w));
    titleTextSize = a.getDimension(9, getResources().getDimension(R.dimen.rm2q));
    indicatorColor = a.getColor(2, Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
    indicatorHeight = a.getDimension(3, 1f);
    // Defaults to 1, which centers the title.
    int position = a.getInt(11, 1);
    statusBarEnabled = a.getBoolean(5, true);
    // Every attribute has been copied into a field, because the array must not be read after
    // recycling.
    a.recycle();

    backIcon = (ImageView) findViewById(R.id.iv_back);
    rightIcon = (ImageView) findViewById(R.id.iv_right);
    titleView = (TextView) findViewById(androidx.media.R.id.title);
    rootBar = (LinearLayout) findViewById(R.id.rootTitleBar);
    indicator = findViewById(R.id.indicator);
    fakeStatusBar = findViewById(R.id.fake_status_bar);
    titleBackground = findViewById(R.id.rl_bg);
    rightContainer = (LinearLayout) findViewById(R.id.ll_right_content);

    rootBar.setBackgroundColor(barBgColor);
    backIcon.setImageResource(barLeftIconRes);
    titleView.setText(title);
    titleView.setTextColor(titleColor);
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
    setBarTitlePosition(position);
    indicator.setBackgroundColor(indicatorColor);

    // Without a right icon the view keeps whatever visibility the layout gave it.
    if (barRightIconRes != -1) {
      rightIcon.setVisibility(View.VISIBLE);
      rightIcon.setImageResource(barRightIconRes);
    }

    backIcon.setOnClickListener(new ClickListenerWrapper(this, context));

    // The status bar height is settled before the title and indicator heights are applied.
    setStatusBarEnable(statusBarEnabled);
    setBarTitleHeight(titleHeight);
    setBarIndicatorHeight(indicatorHeight);
  }

  /**
   * Enabling sizes the spacer to the system status bar height; disabling collapses it only if it
   * currently has height and then re-applies the stored title height.
   */
  private void setStatusBarEnable(boolean enable) {
    statusBarEnabled = enable;
    ViewGroup.LayoutParams params = fakeStatusBar.getLayoutParams();
    if (statusBarEnabled) {
      params.height = AdLoadHelper.getStatusBarHeight(getContext().getResources());
      fakeStatusBar.setLayoutParams(params);
      RequestFactory.setStatusBarMode(
          (Activity) getContext(),
          getContext() instanceof Activity && barStyle == 2);
    } else if (params.height > 0) {
      params.height = 0;
      fakeStatusBar.setLayoutParams(params);
      setBarTitleHeight(titleHeight);
    }
  }

  public void setBarLeftView(int resId) {
    backIcon.setVisibility(View.VISIBLE);
    backIcon.setImageResource(resId);
  }

  public void setBarRightView(int resId) {
    rightIcon.setVisibility(View.VISIBLE);
    rightIcon.setImageResource(resId);
  }

  /**
   * Null is ignored; each call appends another view, so repeated calls stack views.
   */
  public void setRightLayout(View view) {
    if (view == null) return;
    rightContainer.setVisibility(View.VISIBLE);
    rightContainer.addView(view);
  }

  public void setBarTitleHeight(float height) {
    titleHeight = height;
    ViewGroup.LayoutParams p = titleBackground.getLayoutParams();
    // The cast truncates, so 48.7 px becomes 48.
    p.height = (int) height;
    titleBackground.setLayoutParams(p);
  }

  public void setBarTitleColor(int titleColor) {
    this.titleColor = titleColor;
    titleView.setTextColor(titleColor);
  }

  public void setBarAlpha(float alpha) {
    // Alpha covers the whole bar root, children included.
    rootBar.setAlpha(alpha);
  }

  public void setBarBgColor(int color) {
    barBgColor = color;
    rootBar.setBackgroundColor(barBgColor);
  }

  public void setBarBgDrawable(Drawable drawable) {
    rootBar.setBackground(drawable);
    ViewGroup.LayoutParams params = rootBar.getLayoutParams();
    // The height is the spacer's last measured height plus indicator and title heights, e.g. 72 +
    // 1 + 144 = 217 px; before the first layout pass the spacer contributes 0.
    params.height = (int) (fakeStatusBar.getMeasuredHeight() + indicatorHeight + titleHeight);
    rootBar.setLayoutParams(params);
  }

  public void setBarTitle(String title) {
    this.title = title;
    titleView.setText(this.title);
  }

  public void setBarTitlePosition(int position) {
    // 0, 1 and 2 map to left, center and right; any other value leaves the gravity unchanged.
    switch (position) {
      case 0:
        titleView.setGravity(Gravity.LEFT);
        break;
      case 1:
        titleView.setGravity(Gravity.CENTER);
        break;
      case 2:
        titleView.setGravity(Gravity.RIGHT);
        break;
    }
  }

  public void setBarIndicatorColor(int color) {
    indicatorColor = color;
    indicator.setBackgroundColor(indicatorColor);
  }

  public void setBarIndicatorHeight(float height) {
    indicatorHeight = height;
    // Zero or a negative height hides the indicator with GONE, so it takes no space.
    if (indicatorHeight > 0) {
      indicator.setVisibility(View.VISIBLE);
      ViewGroup.LayoutParams params = indicator.getLayoutParams();
      params.height = (int) indicatorHeight;
      indicator.setLayoutParams(params);
    } else {
      indicator.setVisibility(View.GONE);
    }
  }

  /**
   * Overwrites the background, left icon and title color with the style defaults, discarding
   * colors set earlier through the setters; indicator and title text are untouched.
   */
  public void setBarStyle(int style) {
    barStyle = style;
    barBgColor = style == 1 ? defaultLightBgColor : defaultDarkBgColor;
    barLeftIconRes = style == 1 ? R.drawable.rmhnqq : 2131165557;
    titleColor = Color.parseColor(style == 1
        ? StringDecoder.decode(new byte[]{82, 74, -41, -3, 88, -87, -8, 36, 60, 21, -20, 126, 92, -30, 6, -120}, new byte[]{})
        : StringDecoder.decode(new byte[]{-75, -97, -69, 85, -113, -13, -32, 21, 23, 20, -109, 91, -115, -4, 87, -51}, new byte[]{}));
    rootBar.setBackgroundColor(barBgColor);
    backIcon.setImageResource(barLeftIconRes);
    titleView.setTextColor(titleColor);
    RequestFactory.setStatusBarMode((Activity) getContext(), getContext() instanceof Activity && barStyle == 2);
  }
}
