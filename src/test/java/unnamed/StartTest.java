/*
 * Starts the app from its launcher intent and walks the privacy-consent flow: the consent dialog
 * on first launch, the second-chance dialog after disagreeing, revoking afterwards, and what
 * agreeing unlocks, namely the main tabs, the policy link, each tab's page and the web bridge's
 * pay call. Every test goes through launch(); save and tree write the optional screenshot and view
 * dump.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a1.p.base.services.function.OrderStatus;
import com.a1.p.major.dialog.PrivacyPolicyAgainDialog;
import com.a1.p.major.dialog.PrivacyPolicyDialog;
import com.a1.p.major.dialog.RevokePrivacyPolicyDialog;
import com.google.gson.Gson;
import com.m1.d.WebPageHandler;
import com.m1.d.WebTab;
import com.talvanix.chopaaccessib.R;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import wendu.dsbridge.DWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * The app as its host starts it: the manifest's Application, then the launcher, which asks for the privacy
 * consent before the main screen goes on. With -Dstart.screen=DIR, the first screen is saved as DIR/start.png
 * and its view tree as DIR/start.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Before
    public void setUp() {
        // Runs before each test, so every launch finds the providers already created.
        Host.createProviders();
    }

    /**
     * Resolves the launcher intent through the package manager, as a home screen would, and drives
     * WebPageHandler with it to resumed; the assertion catches a manifest with no launcher entry.
     */
    private Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launcher);
        return Robolectric.buildActivity(WebPageHandler.class, launcher).setup().get();
    }

    @Test
    public void startsTheAppThroughThePrivacyConsentToTheMainScreen() throws IOException {
        // The runner must have built the manifest's Application, and AppHelper must return that
        // same instance.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApp);
        assertSame(BaseApp.getInstance(), AppHelper.getApplication());

        Activity main = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof PrivacyPolicyDialog);
        assertTrue(consent.isShowing());
        // Writes nothing unless start.screen is set.
        save(main, consent);

        // The idle lets anything that agreeing posted run before the state is checked.
        consent.findViewById(R.id.agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(consent.isShowing());
        assertTrue(ConfigHolder5.getStore().isAgreed());
        // After consent, the ad manager tracks the main screen as its current activity.
        assertSame(main, AdSdkManager.current());
        WebPageHandler tabs = (WebPageHandler) main;
        assertFalse(tabs.getFragmentList().isEmpty());
        // There is one tab per fragment, in the same order; tabs are later selected by fragment
        // index.
        assertEquals(tabs.getFragmentList().size(), tabs.binding.tabLayout.getTabCount());
        assertTrue(tabs.getFragmentList().get(0).isResumed());

        // Agreed once: the next start goes straight to the main screen, and the ads follow its screens.
        Activity next = launch();
        // No new dialog appears, so the latest dialog is still the one from the first launch.
        assertSame(consent, ShadowDialog.getLatestDialog());
        assertSame(next, AdSdkManager.current());
    }

    @Test
    public void theProvidersThatTheStartCreatesServeThePolicyLinkTheScreensAndTheBridge() throws Exception {
        Activity main = launch();
        // The first character of the policy text carries a ClickableSpan; clicking it must start
        // an ACTION_VIEW intent.
        TextView policy = ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc);
        ((Spanned) policy.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(policy);
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();

        WebPageHandler tabs = (WebPageHandler) main;
        // Tabs are selected from index 1 on so that each page gets created; index 0 is already
        // shown.
        for (int i = 1; i < tabs.binding.tabLayout.getTabCount(); i++) {
            tabs.binding.tabLayout.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the Discover tab follows the screens (ActivityLifecycleTracker): the next one opens
        assertNotNull(Robolectric.buildActivity(Activity.class).setup().get());
        // The last tab holds the web page; its first child fragment is the WebViewFragment, whose
        // web view has the bridge registered as "_dsbridge".
        ListItem h5 = tabs.getFragmentList().get(tabs.getFragmentList().size() - 1);
        WebViewFragment web = (WebViewFragment) h5.getChildFragmentManager().getFragments().get(0);
        DWebView.Entry bridge = (DWebView.Entry) shadowOf(web.webView.observableWebView).getJavascriptInterface("_dsbridge");
        // Calls pay with only a prepayId and "answer" as the callback name; the reply comes back
        // as evaluated JavaScript.
        bridge.call("pay", "{\"prepayId\":\"wx2014\"}", "answer");
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(web.webView.observableWebView).getLastEvaluatedJavascript();
        // Drops the first 7 characters and the last one of the evaluated script, then wraps the
        // rest in brackets to parse it as a JSON array whose first element is the status JSON.
        String status = new JSONArray("[" + answer.substring(7, answer.length() - 1) + "]").getString(0);
        assertEquals(BaseHolder.STATUS_UNPAID, new Gson().fromJson(status, OrderStatus.class).getStatus());
    }

    @Test
    public void switchingTabsLoadsEachPage() {
        ConfigHolder5.getStore().setAgreed(true);
        WebPageHandler tabs = (WebPageHandler) launch();
        for (int i = 1; i < tabs.binding.tabLayout.getTabCount(); i++) {
            tabs.binding.tabLayout.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            ListItem item = tabs.getFragmentList().get(i);
            assertTrue(item.isResumed());
            // Web tabs must have a loaded, visible web view; every other tab must be a
            // BaseFragment that has fetched its data.
            if (item instanceof WebTab) {
                WebViewFragment web = (WebViewFragment) item.getChildFragmentManager().getFragments().get(0);
                assertTrue(web.isContentLoaded);
                assertTrue(web.webView.isShown());
            } else {
                assertTrue(((BaseFragment) item).getDataFetched());
            }
        }
    }

    @Test
    public void disagreeingOffersASecondChance() {
        launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        // Disagreeing does not end the flow: it opens PrivacyPolicyAgainDialog on top.
        consent.findViewById(R.id.disagree).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof PrivacyPolicyAgainDialog);

        again.findViewById(R.id.agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Agreeing in the second dialog also closes the first one.
        assertFalse(consent.isShowing());
        assertTrue(ConfigHolder5.getStore().isAgreed());
    }

    @Test
    public void revokingWithdrawsTheConsent() {
        ConfigHolder5.getStore().setAgreed(true);
        // The revoke dialog is built on the launched main screen after consent is already stored.
        RevokePrivacyPolicyDialog revoke = new RevokePrivacyPolicyDialog(launch());
        revoke.show();
        revoke.findViewById(R.id.agree).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof PrivacyPolicyAgainDialog);
        // Confirming the revocation must clear the consent, close the revoke dialog and leave the
        // ad manager with no current activity.
        confirm.findViewById(R.id.agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ConfigHolder5.getStore().isAgreed());
        assertFalse(revoke.isShowing());
        assertNull(AdSdkManager.current());
    }

    /**
     * Returns at once unless start.screen names a directory. Otherwise it draws the main window
     * and the dialog centred over it into one bitmap, saves that as PNG, and dumps both view trees
     * as text.
     */
    private static void save(Activity main, Dialog dialog) throws IOException {
        String dir = System.getProperty("start.screen");
        if (dir == null) {
            return;
        }
        new File(dir).mkdirs();
        View screen = main.getWindow().getDecorView();
        View shown = dialog.getWindow().getDecorView();
        // The bitmap takes the decor view's size, so the screen must already be laid out; a width
        // or height of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // Centres the dialog: for a 1080-wide screen and a 900-wide dialog, the x offset is (1080
        // - 900) / 2 = 90.
        canvas.translate((screen.getWidth() - shown.getWidth()) / 2f, (screen.getHeight() - shown.getHeight()) / 2f);
        shown.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, "start.txt"))) {
            tree(screen, "", out);
            tree(shown, "", out);
        }
    }

    /**
     * Prints one line per view, depth-first, adding two spaces of indent per level: the class
     * name, the resource entry name when the id resolves, and width x height.
     */
    private static void tree(View view, String indent, PrintWriter out) {
        String id = "";
        try {
            // Views whose id is zero or negative get no name.
            id = view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (android.content.res.Resources.NotFoundException e) {
            // An id that is not a resource name falls back to its number.
            id = " " + view.getId();
        }
        out.println(indent + view.getClass().getName() + id + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tree(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
