/*
 * Opens one of two server pages in a viewer app. Both callback methods share one helper and differ
 * only in the page name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The ContextAwareCallback that BInitializer binds: the policy links of the agreement dialogs open the user
 * agreement (init) and the privacy policy (load), pages of the app's server.
 */
public class ReportBuilder implements ContextAwareCallback {
    /**
     * These page names are joined to the host by UrlHelper.buildUrl.
     */
    public static final String AGREEMENT_PAGE = "agreement.html";
    public static final String PRIVACY_PAGE = "privacy.html";

    @Override
    public void init(Context context) {
        open(context, AGREEMENT_PAGE);
    }

    @Override
    public void load(Context context) {
        open(context, PRIVACY_PAGE);
    }

    private static void open(Context context, String page) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(UrlHelper.buildUrl(UrlHelper.getHost(), page, null)));
        // A non-Activity context, such as the application, has no task to start into. Without this
        // flag Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The catch covers, for example, ActivityNotFoundException when no app can show the link.
        // The failure is only printed.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
