/*
 * Receives vivo push callbacks through the SDK's OpenClientPushMessageReceiver. When a
 * notification is clicked, the message params fill a MessageContent that goes to
 * PushMessageHandler.handleResponse. EventReporter2 is then sent the message title, the content
 * and an id taken from the same params. The registration-id and pass-through callbacks do nothing
 * beyond reading their arguments.
 */
package com.u.b3.o.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.melvirex.message.MessageContent;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.Map;

import unnamed.EventReporter2;
import unnamed.PushMessageHandler;
import unnamed.StringDecoder;

public class VivoPushReceiver extends OpenClientPushMessageReceiver {

    /**
     * Handles a tap on a displayed notification in two independent steps: dispatching a response
     * built from the params map, then sending an event; the second step runs even when the first
     * is skipped.
     */
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {

        // Description of the clicked message; built but not used further
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(msg.getContent());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(msg.getTragetContent());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int notifyType=msg.getNotifyType();
        builder.append(notifyType);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(msg.getTargetType());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(msg.getParams().toString());
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        builder.toString();
        Map<String, String> params = msg.getParams();
        PushMessageHandler instance = PushMessageHandler.getInstance(context);
        // A null params map skips the response dispatch entirely.
        if (params != null) {
            final MessageContent content = new MessageContent();
            content.setPassThrough(0);
            String responseType = params.get( StringDecoder.decode(new byte[]{}, new byte[]{}) );
            // An absent or empty response type becomes "0", so a message without that key is
            // handled as type 0.
            if (TextUtils.isEmpty(responseType)) {
                responseType = String.valueOf(0);
            }
            int type = 0;
            // A non-numeric value such as "abc" throws NumberFormatException, which is caught, so
            // type also stays 0.
            try {
                type = Integer.parseInt(responseType);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            content.setResponseType(type);
            String responseParams = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            TextUtils.isEmpty(responseParams);
            // Passed on unchanged, so it is null when the key is missing from params.
            content.setResponseParams(responseParams);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            content.toString();
            instance.handleResponse(content);
        }
       String id;
        Map<String, String> params1 = msg.getParams();
        // A null map yields an empty id, but a map that lacks the key yields null from Map.get.
        if (params1 != null) {
            id =  params1.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            id = "";
        }
        String title=msg.getTitle();
        String message=msg.getContent();
        EventReporter2.sendEvent(context, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), title, message,id );
    }

    /**
     * Receives the registration id but neither stores nor forwards it.
     */
    public void onReceiveRegId(Context context, String pushRegId) {
        context.getApplicationContext();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    public void onTransmissionMessage(Context ctx, UnvarnishedMessage msg) {

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        msg.getMessage();
    }
}
