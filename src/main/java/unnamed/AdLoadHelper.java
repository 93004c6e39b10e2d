package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static routines that the app's classes share.
 */
public final class AdLoadHelper {

    private AdLoadHelper() {
    }

    public static void bindClasses(Class<?> key, Class<?> implementation) {
        ServiceLocator.bind(key, implementation);
    }

    public static void bindClassPair(Class<?> key, Class<?> implementation) {
        ServiceLocator.bind(key, implementation);
    }

    /** Records an answer in a privacy dialog: which dialog (its policy type) and which button. */
    public static void sendIntPair(int policyType, int action) {
        trackPrivacy("privacy_dialog_click", policyType, action);
    }

    /** Records a click on a policy link of a privacy dialog. */
    public static void reportLinkClick(int policyType, int link) {
        trackPrivacy("privacy_link_click", policyType, link);
    }

    public static void reportIntPair(int policyType, int link) {
        reportLinkClick(policyType, link);
    }

    /** Records that a privacy dialog was shown. */
    public static void reportCode(int policyType) {
        trackPrivacy("privacy_dialog_show", policyType, 0);
    }

    private static void trackPrivacy(String event, int policyType, int action) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("type", policyType);
            payload.put("action", action);
        } catch (JSONException e) {
            return;
        }
        EventTracker.getInstance(AppHelper.getContext()).track(event, payload);
    }

    public static void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Dips to pixels. */
    public static int floatToInt(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static MMKV openMmkv(String id) {
        return MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE);
    }

    /** Draws the page under a transparent status bar, with dark icons when asked. */
    public static void setTransparentStatusBar(Activity activity, boolean darkIcons) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Shows the page over the whole screen, without the status bar, or gives the bar back. */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        Window window = activity.getWindow();
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Subscribes the object to the app's event bus. */
    public static void postToManager(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void dispatchEvent(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
