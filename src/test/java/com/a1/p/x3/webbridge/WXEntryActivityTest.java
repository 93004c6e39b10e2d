/*
 * Robolectric tests that drive WXEntryActivity the way WeChat would and check what reaches the
 * pages over the EventBus. A Page subscriber collects each WebEvent payload body. The first two
 * tests create the providers, register a Page, and feed the activity either an intent built by
 * fromWeChat or a Message sent to its handler. They then idle the main looper so queued work and
 * events run, assert on the collected bodies, and unregister the Page. The third test checks that
 * a message request from WeChat finishes the activity and starts another activity.
 */
package com.a1.p.x3.webbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBus;
import unnamed.Host;
import unnamed.Subscribe;
import unnamed.WebEvent;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * Keeps every WebEvent body in arrival order, so a test can count the answers and search one
     * for its error code.
     */
    public static class Page {
        public final List<String> bodies = new ArrayList<>();

        /**
         * MAIN delivery runs on the main looper, which is why each test idles that looper before
         * reading bodies.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(WebEvent event) {
            bodies.add(event.getPayload().getBody());
        }
    }

    /** What WeChat does with a message: opens <package>.wxapi.WXEntryActivity with the message and its checksum. */
    private static Intent fromWeChat(Bundle bundle) {
        Application app = RuntimeEnvironment.getApplication();
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // Robolectric records started activities instead of launching them, so the intent that
        // MMessageActV2.send built is read back from the shadow application; it is null if nothing
        // was started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void cancelledSignInIsAnsweredToThePages() {
        Host.createProviders();
        Page page = new Page();
        EventBus.getDefault().register(page);
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_USER_CANCEL is -2 in the SDK, the errCode the first page body must contain.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Intent intent = fromWeChat(bundle);
        assertNotNull(intent);
        // The message targets this package's wxapi.WXEntryActivity, so the same intent is then
        // handed straight to that activity.
        assertEquals("com.talvanix.chopaaccessib.wxapi.WXEntryActivity", intent.getComponent().getClassName());

        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        // One cancelled sign-in yields two bodies; only the first is checked for the -2 code.
        assertEquals(2, page.bodies.size());
        assertTrue(page.bodies.get(0), page.bodies.get(0).contains("\"errCode\":-2"));
        EventBus.getDefault().unregister(page);
    }

    @Test
    public void aFailedCodeExchangeIsAnsweredToThePages() {
        Host.createProviders();
        Page page = new Page();
        EventBus.getDefault().register(page);
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        // the exchange's answer as WXEntryActivity$ApiThread hands it over (its keys are hidden strings, read as "")
        Message answer = Message.obtain(activity.handler, 1);
        Bundle data = new Bundle();
        // With the hidden keys read as "", both the bundle key and the JSON field are empty, and
        // 40029 must come back as the page body's errCode.
        data.putString("", "{\"\":40029}");
        answer.setData(data);
        // The message waits in the activity handler's queue until the main looper is idled.
        answer.sendToTarget();
        ShadowLooper.idleMainLooper();

        // A failed exchange yields exactly one body, unlike the two for a cancel.
        assertEquals(1, page.bodies.size());
        assertTrue(page.bodies.get(0), page.bodies.get(0).contains("\"errCode\":40029"));
        EventBus.getDefault().unregister(page);
    }

    @Test
    public void aMessageRequestFromWeChatOpensTheApp() {
        Bundle bundle = new Bundle();
        // The request travels the same way as the sign-in response, through fromWeChat, but no
        // Page is registered because only the started activity is checked.
        new GetMessageFromWX.Req().toBundle(bundle);
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(bundle)).create().get();

        assertTrue(activity.isFinishing());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.m1.d.WebPageHandler", started.getComponent().getClassName());
    }
}
