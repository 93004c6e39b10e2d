/*
 * Pins the arithmetic of a few static helpers to hand-computed values: a xorshift loop, a step
 * picked by the low two bits with a bit rotation, a standard deviation, a byte mask that undoes
 * itself, and a reader of a raw resource record.
 */
package com.talvanix.chopaaccessib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.talvanix.chopaaccessib.adapter.TrackingDetailsListActivity;
import com.talvanix.chopaaccessib.address.background.LibraryCoordinator;
import com.talvanix.chopaaccessib.event.ui.StatusReconciler;
import com.talvanix.chopaaccessib.inbox.validator.ChannelController;

import java.io.DataInputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the methods of the app's own classes rest on. */
@RunWith(RobolectricTestRunner.class)
public class PaddingRulesTest {

    @Test
    public void xorshiftAppliesItsThreeStepsOncePerRoundAndNoneForNoRounds() {
        // One round from 1 with shifts of 13 left, 7 right and 17 left gives 0x2001, then 0x2041,
        // then 0x40822041. A negative round count leaves 99 unchanged.
        assertEquals(0x40822041L, TrackingDetailsListActivity.mergeMembership(1L, 1));
        assertEquals(99L, TrackingDetailsListActivity.mergeMembership(99L, -3));
    }

    @Test
    public void lowTwoBitsPickTheStepAndTheRotationWrapsAround() {
        // The inputs 4, 5, 0x40000002 and 7 cover low bits 00, 01, 10 and 11. Rotating 0x40000002
        // left by three bits moves bit 30 round to bit 1 and bit 1 up to bit 4, giving 0x12.
        assertEquals(41, ChannelController.refreshFeedback(4, 1));
        assertEquals(2, ChannelController.refreshFeedback(5, 1));
        assertEquals(0x12, ChannelController.refreshFeedback(0x40000002, 1));
        assertEquals(38, ChannelController.refreshFeedback(7, 2));
    }

    @Test
    public void deviationOfNoValuesIsZero() {
        assertEquals(0.0, TrackingDetailsListActivity.parseUser(null), 0.0);
        assertEquals(0.0, TrackingDetailsListActivity.parseUser(new double[0]), 0.0);
        // For 1 and 3 the mean is 2 and each deviation is 1, so the population deviation is 1.
        assertEquals(1.0, TrackingDetailsListActivity.parseUser(new double[]{1, 3}), 1e-12);
    }

    @Test
    public void byteMaskUndoesItselfAndNoBytesGiveNone() {
        byte[] data = {0, 0x16, (byte) 0xff, 42};
        // Each expected byte is the input byte XOR 0x16 (0xff gives 0xe9, and 42 gives 60), which
        // is why applying the mask twice returns the input.
        assertArrayEquals(new byte[]{0x16, 0, (byte) 0xe9, 60}, TrackingDetailsListActivity.readVideo(data));
        assertArrayEquals(data, TrackingDetailsListActivity.readVideo(TrackingDetailsListActivity.readVideo(data)));
        assertEquals(0, StatusReconciler.serializeInventory(null).length);
    }

    @Test
    public void rawResourceRecordIsReadAsIntIntLongInt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String expected;
        try (InputStream raw = context.getResources().openRawResource(0x7f0e000a)) {
            DataInputStream in = new DataInputStream(raw);
            int first = in.readInt();
            int second = in.readInt();
            long third = in.readLong();
            int fourth = in.readInt();
            // The expected text gives the first int in hex, the second and fourth in decimal, then
            // the long in hex. The fields are read in stream order but joined in a different
            // order.
            expected = Integer.toHexString(first) + ":" + second + ":" + fourth + ":" + Long.toHexString(third);
        }
        assertEquals(expected, LibraryCoordinator.downloadPermission(context));
        assertEquals("", LibraryCoordinator.downloadPermission(null));
    }
}
