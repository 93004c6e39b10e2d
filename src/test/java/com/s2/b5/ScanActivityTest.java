/*
 * Runs the scan screen in Robolectric. A synthetic camera frame holding a QR code must be decoded
 * into an OK result, with a beep and a 200 ms vibration. The torch button must switch the
 * flashlight of the one fake camera on and off. The torch test binds a camera service fetcher
 * under an extra registry name, and the @After method removes it, because that registry is static
 * and would otherwise carry into later tests in the same process.
 */
package com.s2.b5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.Vibrator;

import androidx.camera.core.ImageProxy;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /** A camera frame: its luminance plane, white, with a QR code at the centre. */
    private static ImageProxy frame(String text, int width, int height) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160);
        byte[] luminance = new byte[width * height];
        // Luminance 255 is white; dark modules are written as 0 below.
        Arrays.fill(luminance, (byte) 255);
        // At 640 by 480, the 160-pixel code starts at column 240 and row 160, which leaves a white
        // margin on every side.
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Rows are width bytes apart, which matches the row stride the plane reports.
                    luminance[(top + y) * width + left + x] = 0;
                }
            }
        }
        // Only the luminance plane is offered, and getBuffer wraps the array afresh on each call,
        // so every read starts at position 0.
        ImageProxy.PlaneProxy plane = new ImageProxy.PlaneProxy() {
            @Override public int getRowStride() { return width; }
            @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(luminance); }
        };
        return new ImageProxy() {
            @Override public void close() { }
            @Override public int getWidth() { return width; }
            @Override public int getHeight() { return height; }
            @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[]{plane}; }
        };
    }

    @Test
    public void aCodeInACameraFrameIsDecodedWithABeepAndAVibration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Giving every data source a media info lets the shadow MediaPlayer load and play the
        // beep.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ActivityController<ScanActivity> screen = Robolectric.buildActivity(ScanActivity.class).setup();
        ScanActivity scan = screen.get();

        scan.analysis.deliver(frame("https://scan.invalid/42", 640, 480));
        // The result may arrive after deliver returns, so the loop polls up to 200 times at 10 ms
        // (about two seconds) and idles the main looper each time so posted result work runs.
        for (int i = 0; i < 200 && !scan.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("https://scan.invalid/42", shadowOf(scan).getResultIntent().getStringExtra(ScanActivity.EXTRA_RESULT));
        assertEquals(200, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
        assertTrue(scan.alertPlayer.mediaPlayer.isPlaying());
        // Takes the screen through the rest of its lifecycle, so its teardown runs within this
        // test.
        screen.pause().stop().destroy();
    }

    @Test
    public void theTorchButtonTurnsTheFlashlightOnAndOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CameraManager cameras = app.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // The torch's service name is a hidden string, which this build reads as empty: bind it here.
        Map<String, Object> fetchers = ReflectionHelpers.getStaticField(
                Class.forName("android.app.SystemServiceRegistry"), "SYSTEM_SERVICE_FETCHERS");
        fetchers.put("", fetchers.get(Context.CAMERA_SERVICE));
        ActivityController<ScanActivity> screen = Robolectric.buildActivity(ScanActivity.class).setup();
        ScanActivity scan = screen.get();

        scan.findViewById(com.talvanix.chopaaccessib.R.id.torch_button).performClick();
        // The shadow records the torch mode for each camera id, so camera "0" must read on after
        // the first tap and off after the second.
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        scan.findViewById(com.talvanix.chopaaccessib.R.id.torch_button).performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        screen.pause().stop().destroy();
    }

    @After
    public void unbindTheHiddenName() throws Exception {
        Map<String, Object> fetchers = ReflectionHelpers.getStaticField(
                Class.forName("android.app.SystemServiceRegistry"), "SYSTEM_SERVICE_FETCHERS");
        fetchers.remove("");
    }
}
