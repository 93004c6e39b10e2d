/*
 * Reads an action type from a JSON object and compares it, in order, with a chain of decoded
 * constants; only the first match runs. The branches route pages through PageRouter, navigate
 * through ARouter with extras, hand a result callback to ResultDispatchKt, or report browser
 * availability through AppHelper. Parameters for most branches come from a nested JSON object. An
 * unmatched type does nothing, and any exception from a branch is printed and swallowed rather
 * than thrown to the caller.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionDispatcher {
    static {
        // Runs once at class load, before the first dispatch call; the decoded result is
        // discarded.
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Routes an action object to the handler matching its type; all failures are logged and swallowed.
    public static void dispatch(Context context, JSONObject action) {
        try {
            // optString yields an empty string when the key is absent, so a missing type ends the
            // call at the next check.
            String actionType = action.optString(StringDecoder.decode(new byte[]{-109, -89, -68, -62, -81, 52, -34, 27, 65, -124, -116, -28, 108, -68, 72, -47}, new byte[]{}));
            if (TextUtils.isEmpty(actionType)) {
                return;
            }
            // optJSONObject returns null when the entry is absent or not an object; a branch that
            // then reads params throws NullPointerException, which the outer catch absorbs.
            JSONObject params = action.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (actionType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // getString and getBoolean throw JSONException for a missing key, so an incomplete
                // action launches nothing.
                String pageTag = params.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                boolean allowOutside = params.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
                PageRouter.launch(pageTag, allowOutside);
            } else if (actionType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String pageTag = params.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The has() guard makes an absent flag mean false instead of throwing, so the
                // default path is open rather than replace.
                boolean shouldReplace = params.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && params.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (shouldReplace) {
                    PageRouter.replace(pageTag, true);
                } else {
                    PageRouter.open(pageTag);
                }
            } else if (actionType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String webPageUrl = params.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                PageRouter.openWebPage(webPageUrl);
            } else if (actionType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String dialogTag = params.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                PageRouter.showDialog(dialogTag);
            } else if (actionType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String pageTag = params.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Optional colour values fall back to an empty string and the back-button flag to
                // false, so only the page tag is required here.
                String titleColor = params.has(StringDecoder.decode(new byte[]{}, new byte[]{})) ? params.getString(StringDecoder.decode(new byte[]{}, new byte[]{})) : "";
                String iconColor = params.has(StringDecoder.decode(new byte[]{}, new byte[]{})) ? params.getString(StringDecoder.decode(new byte[]{}, new byte[]{})) : "";
                boolean showBackButton = params.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && params.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Builds a route, attaches five extras (the first pairs two decoded constants) and
                // starts navigation; this branch ignores the passed context.
                ARouter.getInstance()
                        .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), pageTag)
                        .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), showBackButton)
                        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), titleColor)
                        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), iconColor)
                        .navigation();
            } else if (actionType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String momentId = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The callback receives both the decoded id and the caller's context.
                ResultDispatchKt.dispatchResult(StringDecoder.decode(new byte[]{}, new byte[]{}), new ResultCallback9(momentId, context));
            } else if (actionType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String momentId = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Availability is checked against the application object, not the context passed
                // to dispatch.
                boolean isBrowserAvailable = AppUtils.isBrowserAvailable(ImageUtilsKt.getApplication());
                JSONObject browserResult = new JSONObject();
                // This inner catch covers only the put calls, so a failed put skips submitPair
                // without reaching the outer handler.
                try {
                    if (isBrowserAvailable) {
                        browserResult.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        browserResult.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The result is sent as a serialised JSON string paired with the id.
                    AppHelper.submitPair(momentId, browserResult.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
