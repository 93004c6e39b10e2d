// Stand-in support shared by the ad SDK stand-ins (Pangle/CSJ, GroMore, GDT, Kuaishou, Baidu):
// not an SDK class. It makes an ad's view (one solid placeholder), shows a full-screen ad over
// an activity with a close button, and posts the SDK callbacks to the main thread.
package standin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdViews {
    public static final int CSJ = Color.rgb(0x1e, 0x88, 0xe5);
    public static final int GDT = Color.rgb(0x43, 0xa0, 0x47);
    public static final int KS = Color.rgb(0xfb, 0x8c, 0x00);
    public static final int BAIDU = Color.rgb(0x8e, 0x24, 0xaa);

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application tracked;
    private static Activity resumed;

    private AdViews() {
    }

    /** Follows the app's resumed activity, where an ad loaded with the app's context shows. */
    public static synchronized void trackActivities(Context context) {
        if (tracked != null || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        tracked = (Application) context.getApplicationContext();
        tracked.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumed = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (resumed == activity) {
                    resumed = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** The activity to show in: the given context when it is one, else the resumed one. */
    public static Activity activityOf(Context context) {
        return context instanceof Activity ? (Activity) context : resumed;
    }

    /** Runs the callback on the main thread, after the current call returns. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** True when the request carries a slot (code) id. */
    public static boolean hasId(String id) {
        return id != null && !id.trim().isEmpty() && !"0".equals(id.trim());
    }

    /** The ad's view: one solid block that reports clicks and its first showing on screen. */
    public static View view(Context context, int color, final Runnable onShow, final Runnable onClick) {
        TextView view = new TextView(context);
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText("AD");
        view.setMinimumHeight(150);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (onClick != null) {
            view.setOnClickListener(v -> onClick.run());
        }
        if (onShow != null) {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                boolean shown;

                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!shown) {
                        shown = true;
                        onShow.run();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    /**
     * The view of an ad that the user can close (splash, interstitial): the block reports clicks,
     * the close button reports the close; the one who shows it removes it.
     */
    public static FrameLayout closable(Context context, int color, Runnable onShow, Runnable onClick, final Runnable onClose) {
        FrameLayout layer = new FrameLayout(context);
        layer.addView(view(context, color, onShow, onClick), new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(context);
        close.setText("Close");
        close.setTextColor(Color.BLACK);
        close.setBackgroundColor(Color.WHITE);
        close.setPadding(24, 12, 24, 12);
        close.setOnClickListener(v -> {
            if (onClose != null) {
                onClose.run();
            }
        });
        layer.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return layer;
    }

    /**
     * Shows a full-screen ad over the activity: it reports its showing, clicks on it, and its close,
     * which also removes it. Returns false when there is no activity to show it in.
     */
    public static boolean showOver(Activity activity, int color, Runnable onShow, Runnable onClick, final Runnable onClose) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        final ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) {
            return false;
        }
        final View[] layer = new View[1];
        layer[0] = closable(activity, color, null, onClick, () -> {
            root.removeView(layer[0]);
            if (onClose != null) {
                onClose.run();
            }
        });
        root.addView(layer[0], new ViewGroup.LayoutParams(-1, -1));
        if (onShow != null) {
            onShow.run();
        }
        return true;
    }
}
