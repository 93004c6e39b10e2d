/*
 * Receives WeChat SDK callbacks and turns them into results for the rest of the app. onCreate and
 * onNewIntent hand each intent to the IWXAPI, which calls back onReq for requests started from
 * WeChat or onResp for results such as authorization. A successful auth response builds a URL from
 * the app id, secret and returned code and starts a background request via sendWxAPI; WXHandler
 * reads the reply as message 1, may chain a second request read as message 4, and ends by
 * dispatching a JsResult through RequestDispatcher. notifyResult passes the source type to the
 * handler as message 11, and the static tempFrom feeds lastFrom on the next auth response.
 */
package com.a1.p.x3.webbridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.TimingLogger;
import unnamed.ValueMapper;
import unnamed.RequestDispatcher;
import unnamed.JsResult;
import unnamed.AppHelper;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;
import unnamed.ConfigHolder4;

/**
 * 微信入口
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set once by the static initializer below and read through getTag.
     */
    public static String TAG = "";

    static {
        TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Created in onCreate; onNewIntent calls it without a null check, so it relies on onCreate
     * having run first, as the Activity lifecycle ensures.
     */
    public IWXAPI wxApi;
    /**
     * Created in onCreate and shared with sendWxAPI and notifyResult, which post their messages to
     * it.
     */
    public WXHandler handler;

    /**
     * Copied from tempFrom when an auth response arrives with tempFrom nonzero, reset to 0 by any
     * other response type, and mapped through ValueMapper in notifyResult.
     */
    public int lastFrom;

    /**
     * Static, so a value set before WeChat opens outlives this activity instance; 0 means nothing
     * is pending, and each auth response consumes and clears it.
     */
    public static int tempFrom;

    /**
     * Starts a background request thread that reports back to the given handler.
     */
    public static void sendWxAPI(Handler handler, String url, int what) {
        long start = System.currentTimeMillis();
        // Returns at once without a result; WXHandler.handleMessage switches on 1 and 4, the two
        // codes this file passes as what.
        new WXEntryActivity$ApiThread(handler, url, what).start();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199087011L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }

    public static String getTag() {
        long start = System.currentTimeMillis();
        // The handler calls this several times and ignores what it returns.
        String tag = TAG;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199087011L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return tag;
    }

    public static void logBundle(WXEntryActivity activity, Bundle bundle) {
        long start = System.currentTimeMillis();
        long loopStart = System.currentTimeMillis();
        Iterator<String> iterator;
        String key;
        // Walks every key and builds one line joining the key and its value; an empty bundle skips
        // the loop, and a null value is appended as the text "null".
        iterator = bundle.keySet().iterator();
        while (iterator.hasNext()) {
            key = iterator.next();
            StringBuilder builder = TimingLogger.newBuilder(new byte[]{}, new byte[]{});
            TimingLogger.appendDecoded(new byte[]{}, new byte[]{}, builder, key);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(bundle.get(key)).toString();
        }
        long loopElapsed = System.currentTimeMillis() - loopStart;
        if (loopElapsed > 1793199087011L) {
            TimingLogger.log(loopElapsed, "", System.out);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199087011L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }

    /**
     * Returns the first candidate charset in which the string survives an encode/decode round trip,
     * or an empty string if none does.
     */
    public static String detectCharset(String str) {
        long start = System.currentTimeMillis();
        long loopStart = System.currentTimeMillis();
        String charset = "";
        String[] charsets = new String[]{
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
        };

        try {
            // Candidates are tried in array order and the first that round-trips wins, so their
            // order decides the result when several match.
            for (int i = 0; i < 8; ++i) {
                String candidate = charsets[i];

                try {
                    // A character a candidate can't encode becomes a replacement byte, so decoding
                    // yields a different string and the next candidate is tried; an unknown
                    // charset name or a null str throws, the catch swallows it, and a null str
                    // therefore ends with the empty string.
                    if (str.equals(new String(str.getBytes(candidate), candidate))) {
                        charset = candidate;
                        break;
                    }
                } catch (Exception ignored) {
                }
            }
        } finally {
            long loopElapsed = System.currentTimeMillis() - loopStart;
            if (loopElapsed > 1793199087011L) {
                TimingLogger.log(loopElapsed, "", System.out);
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199087011L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        // Empty when no candidate matched.
        return charset;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        this.wxApi = WXAPIFactory.createWXAPI(this, AppHelper.getInstance().getAppId(), false);
        // handleIntent below may call onReq or onResp before it returns, and onResp posts to this
        // handler, so the handler has to exist first.
        this.handler = new WXHandler(this);
        // Exceptions from the SDK are printed and swallowed so onCreate still completes.
        try {
            this.wxApi.handleIntent(getIntent(), this);
        } catch (final Exception logType) {
            logType.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199087011L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Lets the analytics SDK record the new intent before the usual handling.
        PushAutoTrackHelper.onNewIntent(this, intent);
        long start = System.currentTimeMillis();
        super.onNewIntent(intent);
        // Replaces the launch intent so later getIntent calls see this one.
        this.setIntent(intent);
        this.wxApi.handleIntent(intent, this);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199087011L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }

    @Override
    public void onReq(BaseReq respData) {
        long start = System.currentTimeMillis();
        // Only two request types get extra handling; any other type falls straight through to the
        // finish below.
        switch (respData.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
            {
                long caseStart = System.currentTimeMillis();
                // Starts this app's own package and closes the WeChat entry screen.
                AppUtils.startApp(this.getApplicationContext(), this.getPackageName());
                this.finish();
                long caseElapsed = System.currentTimeMillis() - caseStart;
                if (caseElapsed > 1793199087011L) {
                    TimingLogger.log(caseElapsed, "", System.out);
                }
                break;
            }
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
            {
                ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) respData;
                long caseStart = System.currentTimeMillis();
                WXMediaMessage mediaMessage = showReq.message;
                // Assumes the shared media object is a WXAppExtendObject; any other type makes
                // this cast throw ClassCastException.
                WXAppExtendObject appExtedObj = (WXAppExtendObject) mediaMessage.mediaObject;
                // Builds a text of the description, ext info and file path, each part after a
                // fixed label and the first two ended by a newline.
                StringBuffer msgTip = new StringBuffer();
                String key = StringDecoder.decode(new byte[]{}, new byte[]{});
                msgTip.append(key);
                msgTip.append(mediaMessage.description).append("\n");
                String extInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                msgTip.append(extInfoKey).append(appExtedObj.extInfo).append("\n");
                String keyFileMark = StringDecoder.decode(new byte[]{}, new byte[]{});
                msgTip.append(keyFileMark);
                msgTip.append(appExtedObj.filePath);
                long caseElapsed = System.currentTimeMillis() - caseStart;
                if (caseElapsed > 1793199087011L) {
                    TimingLogger.log(caseElapsed, "", System.out);
                }
                break;
            }
        }
        // Every request, handled or not, ends by closing this activity.
        finish();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199087011L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        long start = System.currentTimeMillis();
        String result;
        // The chosen message is used only when the auth branch below fails.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case BaseResp.ErrCode.ERR_OK:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only auth responses go through the code exchange; any other response resets lastFrom to
        // 0.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            final String code = resp.code;
            // A pending tempFrom replaces lastFrom only when nonzero, so an earlier lastFrom
            // survives otherwise; clearing it afterward stops a later response from reusing it.
            if (WXEntryActivity.tempFrom != 0) {
                lastFrom = WXEntryActivity.tempFrom;
            }
            WXEntryActivity.tempFrom = 0;
            // Needs both a non-empty code and errCode 0 (ERR_OK); a cancel or denial instead
            // dispatches a JsResult right away with the SDK code and the message chosen above.
            if (!TextUtils.isEmpty(code) && baseResp.errCode == 0) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String url = StringDecoder.decode(new byte[]{}, new byte[]{});
                String appId = AppHelper.getInstance().getAppId();
                ConfigHolder4 config = AppHelper.getInstance();
                long readStart = System.currentTimeMillis();
                String secret = config.secret;
                long readElapsed = System.currentTimeMillis() - readStart;
                if (readElapsed > 1793199080269L) {
                    TimingLogger.log(readElapsed, "", System.out);
                }
                // Format placeholders are filled in order: app id, secret, code; the reply reaches
                // the handler as message 1.
                sendWxAPI(handler, String.format(url, appId, secret, code), 1);
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                JsResult result1 = new JsResult();
                result1.setErrCode(baseResp.errCode);
                result1.setMessage(result);
                // Posts message 11 so the handler's sourceType matches the type dispatched here.
                int type1 = notifyResult();
                ServiceLocator.get(RequestDispatcher.class).dispatch(type1, result1);
            }
        } else {
            lastFrom = 0;
        }
        // Runs for every response, so the failure branch above dispatches twice: the JsResult
        // there and the raw response here, with notifyResult called twice.
        final int type = notifyResult();
        ServiceLocator.get(RequestDispatcher.class).dispatchResp(type, baseResp);
        this.finish();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199087011L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }

    /**
     * Maps lastFrom, posts the mapped value to the handler as message 11 so later replies are
     * dispatched with the same type, and returns it so callers can dispatch now without waiting
     * for the handler.
     */
    public final int notifyResult() {
        long start = System.currentTimeMillis();
        int from = ValueMapper.map(lastFrom);
        Message message = Message.obtain();
        // Matches case 11 in WXHandler, which stores the bundle value as sourceType.
        message.what = 11;
        Bundle bundle = new Bundle();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        bundle.putInt(key, from);
        message.setData(bundle);
        handler.sendMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199087011L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return from;
    }

    /**
     * Static, with only a weak reference to the activity, so queued messages or running request
     * threads don't keep a finished activity alive; onResp finishes the activity right after
     * starting the request.
     */
    public static class WXHandler extends Handler {
        /**
         * Built in case 1 and completed in case 4, which sets the payload on it, so case 4 expects
         * case 1 to have run first on the same handler.
         */
        public JsResult result;
        /**
         * Holds the value notifyResult already passed through ValueMapper; cases 1 and 4 map it
         * through ValueMapper once more before dispatching.
         */
        public int sourceType;
        public final WeakReference<WXEntryActivity> activityRef;

        public WXHandler(WXEntryActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(final Message message) {
            long start = System.currentTimeMillis();
            int type;
            WXEntryActivity.getTag();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Bundle data = message.getData();
            // Message 1 is the first request's reply, 4 the chained request's reply, 11 the source
            // type from notifyResult; other codes do nothing.
            switch (message.what) {
                case 1:
                    WXEntryActivity.getTag();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The activity may already be gone, so the bundle is logged only while the
                    // reference is live.
                    if (this.activityRef.get() != null) {
                        WXEntryActivity.logBundle(this.activityRef.get(), data);
                    }
                    try {
                        String str = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Malformed JSON throws JSONException, which the catch below swallows, so
                        // nothing is dispatched for that reply.
                        JSONObject jsonObject = new JSONObject(str);
                        WXEntryActivity.getTag();
                        String value = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject;
                        int errCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                        String message1 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String detail = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String mpNo = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String tag = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String sig = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String mode = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A missing error field defaults to 0 and counts as success; a missing
                        // cache time defaults to 7200.
                        int cacheTime = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 7200);
                        WXEntryActivity.getTag();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        result = new JsResult();
                        result.setErrCode(errCode);
                        result.setMessage(message1);
                        result.setDetail(detail);
                        result.setLink(mpNo);
                        result.setTag(tag);
                        result.setSign(sig);
                        result.setCacheTime(cacheTime);
                        result.setMode(mode);
                        // On success the second request is formatted with mpNo then detail and
                        // answered as message 4, which dispatches the result; otherwise the result
                        // is dispatched here.
                        if (errCode == 0) {
                            WXEntryActivity.sendWxAPI(this,
                                    String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), mpNo, detail), 4);
                        } else {
                            type = ValueMapper.map(this.sourceType);
                            ServiceLocator.get(RequestDispatcher.class).dispatch(type, result);
                        }

                    } catch (final JSONException e) {
                    }
                    break;
                case 4:
                    try {
                        String newStr = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // An empty reply skips the payload, but the finally block still dispatches
                        // the result from case 1.
                        if (!TextUtils.isEmpty(newStr)) {
                            final JSONObject payJson = new JSONObject(newStr);
                            String sign = payJson.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The field is re-encoded in the charset it round-trips in and decoded
                            // in a fixed charset; when the two match, the text comes out
                            // unchanged.
                            String chartSet = WXEntryActivity.detectCharset(payJson.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            String chartinfoStr = new String(payJson.getString(StringDecoder.decode(new byte[]{}, new byte[]{})).getBytes(chartSet),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // optInt yields 0 when the timestamp is missing, while each getString
                            // here throws JSONException on a missing field and skips the rest of
                            // the payload.
                            int timeStamp = payJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String nonceStr = payJson.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The prepay id is stored as a fixed prefix plus the field value.
                            String prepayId = StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + payJson.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String partnerId = payJson.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String appId = payJson.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            JsResult.WXPayload wxPayload = new JsResult.WXPayload();
                            wxPayload.setPrepayId(prepayId);
                            wxPayload.setPartnerId(partnerId);
                            wxPayload.setPackageValue(chartinfoStr);
                            wxPayload.setNonceStr(nonceStr);
                            wxPayload.setTimestamp(timeStamp);
                            wxPayload.setSign(sign);
                            wxPayload.setAppId(appId);
                            this.result.setPayload(wxPayload);
                        }


                    } catch (final JSONException e) {
                    } catch (final UnsupportedEncodingException e) {
                    } finally {
                        // Runs on success and on either exception, so the result is always
                        // dispatched, with or without a payload.
                        type = ValueMapper.map(this.sourceType);
                        ServiceLocator.get(RequestDispatcher.class).dispatch(type, this.result);
                    }

                    break;
                case 11:
                    try {
                        // Bundle.getInt returns 0 for a missing key; any exception leaves the
                        // previous sourceType in place.
                        this.sourceType = data.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } catch (final Exception e) {
                    }
                    break;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199087010L) {
                TimingLogger.log(elapsed, "", System.out);
            }
        }
    }

}
