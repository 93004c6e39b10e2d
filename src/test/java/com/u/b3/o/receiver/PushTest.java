/*
 * Covers two push entry points. A clicked vendor notification must start a VIEW activity for the
 * link in its parameters. The in-app action broadcast must reach its receiver, which queues one
 * statistics event with content.
 */
package com.u.b3.o.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.app.push.receiver.PushActionReceiver;
import com.vivo.push.model.UPSNotificationMessage;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EventTracker;
import unnamed.StatSendTask;
import unnamed.TimedBufferedWriter;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aClickedNotificationOpensTheLinkThatItCarries() {
        Application app = RuntimeEnvironment.getApplication();
        UPSNotificationMessage msg = new UPSNotificationMessage();
        // The message's keys are hidden strings, which this build reads as empty.
        msg.setParams(Collections.singletonMap("", "1"));
        new VivoPushReceiver().onNotificationMessageClicked(app, msg);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The parameter value "1" must come back unchanged as the intent's data URI.
        assertEquals(Uri.parse("1"), started.getData());
    }

    @Test
    public void theInAppActionBroadcastReachesItsHandler() {
        Application app = RuntimeEnvironment.getApplication();
        // The cast assumes the tracker's queue is a TimedBufferedWriter, and its pending list is
        // cleared so that only this broadcast's event is counted.
        TimedBufferedWriter events = (TimedBufferedWriter) EventTracker.getInstance(app).queue;
        events.pending.clear();

        Intent action = new Intent(PushActionReceiver.actionName).setClass(app, PushActionReceiver.class);
        action.putExtra(PushActionReceiver.stringExtraKey, "news 7");
        app.sendBroadcast(action);
        // Idling the main looper delivers the broadcast and runs the receiver before the queue is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.pending.size());
        StatSendTask reported = events.pending.get(0);
        assertNotNull(reported.content);
    }
}
