/*
 * Checks the Wi-Fi pulse sheet. Close finishes it, and settings opens the system Wi-Fi settings
 * and finishes it. Connect posts a DialogHelper.RewardRequest that an observer on a separate host
 * activity receives. The test then plays the ad's part by calling the request's callbacks in
 * order. It expects the reward to store the unlock flag in MMKV and the close to finish the sheet.
 */
package com.z.a3.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AdInfo2;
import unnamed.AdLoader2;
import unnamed.DialogHelper;
import unnamed.MmkvStore;
import unnamed.PulseDialogBinding;

@RunWith(RobolectricTestRunner.class)
public class PulseDialogTest {

    @Test
    public void theSheetOpensAndItsCloseAndSettingsButtonsCloseIt() {
        PulseDialog sheet = Robolectric.buildActivity(PulseDialog.class).setup().get();
        ((PulseDialogBinding) sheet.binding).closeButton.performClick();
        assertTrue(sheet.isFinishing());

        // A second instance is needed because the first one is already finishing.
        PulseDialog again = Robolectric.buildActivity(PulseDialog.class).setup().get();
        ((PulseDialogBinding) again.binding).settingsButton.performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(again).getNextStartedActivity().getAction());
        assertTrue(again.isFinishing());
    }

    @Test
    public void theConnectButtonAsksForTheRewardVideoWhoseRewardUnlocksConnecting() {
        // A separate host activity owns the observer, so requests are received independently of
        // the sheet.
        ActivityController<AppCompatActivity> adHost = Robolectric.buildActivity(AppCompatActivity.class).setup();
        List<DialogHelper.RewardRequest> requests = new ArrayList<>();
        // The ad position's key is a hidden string, which this build reads as empty.
        AdLoader2.observe("", adHost.get(), value -> {
            // Only reward requests are collected; any other value on the same key is ignored.
            if (value instanceof DialogHelper.RewardRequest) {
                requests.add((DialogHelper.RewardRequest) value);
            }
        });
        PulseDialog sheet = Robolectric.buildActivity(PulseDialog.class).setup().get();

        ((PulseDialogBinding) sheet.binding).wifiButton.performClick();
        // get(0) fails the test if the connect button posted no request.
        DialogHelper.RewardRequest request = requests.get(0);
        // Shown, rewarded, closed is the order a real reward video calls back, and the assertions
        // depend on the reward having happened before the close.
        request.onShown.invoke(new AdInfo2());
        request.onRewarded.invoke();
        request.onClosed.invoke();

        assertTrue(sheet.isFinishing());
        // The unlock flag is read back from the shared MMKV store, where the reward is expected to
        // have set it to true.
        assertTrue(MmkvStore.kv.decodeBool(""));
        // The host is taken through pause, stop and destroy so it does not outlive the test.
        adHost.pause().stop().destroy();
    }
}
