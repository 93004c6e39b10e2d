/*
 * Base activity that pins font scale to 1.0, hides the title bar and can defer finishing. onCreate
 * reads a launch tag from the starting intent. When that tag is non-empty, finish uses it to
 * initialise the shared ConfigInfo, clears it, and posts a delayed task instead of closing at
 * once. onResume adds a one-time dismissible banner when ConfigInfo reports performance mode, and
 * one named system service is served from the application context. Each lifecycle method times its
 * body and logs only past a fixed threshold.
 */
package com.a1.p.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AppUtils;
import unnamed.ConfigInfo;
import unnamed.DelayedFinishTask;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;
import unnamed.TaskExecutor;
import unnamed.TimingLogger;
import unnamed.ViewDismissListener;

public abstract class BaseActivity extends AppCompatActivity {

  /**
   * Set in onCreate from the intent extra and cleared by finish; when it is null or empty, finish
   * closes immediately.
   */
  public String launchTag;

  public static final int DEFAULT_STATE = 0;

  /**
   * Kept per instance, so a recreated activity shows the banner again.
   */
  public boolean debugBannerShown = false;

  @Override
  public void finish() {

    final long start = System.currentTimeMillis();

    String runTag = launchTag;

    if (!TextUtils.isEmpty(runTag)) {

      ConfigInfo config = ServiceLocator.get(ConfigInfo.class);

      config.init(this, runTag);

      // Clearing the tag sends the next finish call straight to super.finish instead of
      // reinitialising and posting again.
      launchTag = null;

      // the actual finish runs later from the posted task
      TaskExecutor.postDelayed(new DelayedFinishTask(this), 500L);

    } else {

      super.finish();

    }

    final long deltaTime = System.currentTimeMillis() - start;

    if (deltaTime > 1793199078711L) {

      TimingLogger.logTime(deltaTime, "", System.out);

    }

  }

  @Override
  public Resources getResources() {

    final long start = System.currentTimeMillis();

    final Resources res = super.getResources();

    // Resets any user font scale, for example 1.3, to 1.0 so sp sizes render like dp; once
    // applied, later calls find 1.0 and skip the update.
    if (res != null && res.getConfiguration().fontScale != 1.0F) {

      Configuration config = res.getConfiguration();

      config.fontScale = 1.0F;

      res.updateConfiguration(config, res.getDisplayMetrics());

    }

    final long deltaTime = System.currentTimeMillis() - start;

    if (deltaTime > 1793199078711L) {

      TimingLogger.logTime(deltaTime, "", System.out);

    }

    return res;

  }

  @Override
  public Object getSystemService(String name) {

    final long start = System.currentTimeMillis();

    Object result;

    // One service name is looked up on the application context and every other name uses the
    // activity's own lookup; name must be non-null because equals is called on it.
    if (!name.equals(

        StringDecoder.decode(new byte[]{}, new byte[]{})

    )) {

      result = super.getSystemService(name);

    } else {

      result = getApplicationContext().getSystemService(name);

    }

    final long deltaTime = System.currentTimeMillis() - start;

    if (deltaTime > 1793199078711L) {

      TimingLogger.logTime(deltaTime, "", System.out);

    }

    return result;

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {

    final long start = System.currentTimeMillis();

    // Requested first, because window features must be set before any content view is installed.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

    BaseActivity.super.onCreate(savedInstanceState);

    Intent intent = getIntent();

    if (intent != null) {

      // Null when the intent lacks this extra, which leaves finish on its immediate path.
      launchTag = intent.getStringExtra(StringDecoder.decode(

          new byte[]{}, new byte[]{}

      ));

    }

    final long deltaTime = System.currentTimeMillis() - start;

    if (deltaTime > 1793199078711L) {

      TimingLogger.logTime(deltaTime, "", System.out);

    }

  }

  @Override
  public void onDestroy() {

    final long start = System.currentTimeMillis();

    super.onDestroy();

    final long deltaTime = System.currentTimeMillis() - start;

    if (deltaTime > 1793199078711L) {

      TimingLogger.logTime(deltaTime, "", System.out);

    }

  }

  @Override
  public void onPause() {

    final long start = System.currentTimeMillis();

    super.onPause();

    final long deltaTime = System.currentTimeMillis() - start;

    if (deltaTime > 1793199078711L) {

      TimingLogger.logTime(deltaTime, "", System.out);

    }

  }

  @Override
  public void onResume() {

    final long start = System.currentTimeMillis();

    super.onResume();

    // A separate timer covering only the banner block; start also includes super.onResume.
    final long start2 = System.currentTimeMillis();

    if (ServiceLocator.get(ConfigInfo.class).isPerformanceEnabled() && !debugBannerShown) {

      TextView textView = new TextView(getApplicationContext());

      textView.setBackgroundColor(Color.RED);

      textView.setTextColor(Color.WHITE);

      textView.setPadding(5, 5, 5, 5);

      textView.setText(

          StringDecoder.decode(

              new byte[]{}, new byte[]{}

          ) + AppUtils.getAppName(getApplicationContext(), getPackageName())

      );

      // The banner goes onto the decor view with FrameLayout params, 50 px from the top; the
      // padding and margin are raw pixels, not dp.
      final ViewGroup rootView = (ViewGroup) getWindow().getDecorView();

      final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(

          ViewGroup.LayoutParams.WRAP_CONTENT,

          ViewGroup.LayoutParams.WRAP_CONTENT

      );

      layoutParams.topMargin = 50;

      layoutParams.gravity = Gravity.LEFT;

      rootView.addView(textView, layoutParams);

      // Clicking the banner hands the root view to ViewDismissListener.
      textView.setOnClickListener(new ViewDismissListener(rootView));

      debugBannerShown = true;

    }

    final long deltaTime2 = System.currentTimeMillis() - start2;

    if (deltaTime2 > 1793199078711L) {

      TimingLogger.logTime(deltaTime2, "", System.out);

    }

    final long deltaTime = System.currentTimeMillis() - start;

    if (deltaTime > 1793199078711L) {

      TimingLogger.logTime(deltaTime, "", System.out);

    }

  }

}
