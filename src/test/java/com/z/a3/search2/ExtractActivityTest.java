/*
 * Checks the screen that extracts audio from a video. FFmpegCmd.engine is swapped for a lambda
 * that only creates the expected output file, so no real conversion runs. The first test opens the
 * screen from the main screen's tools tab and feeds it one video, as its loader would. It then
 * picks WAV and runs the extraction, expecting the screen to finish, the file to exist, a
 * broadcast to carry the file's URI and SearchActivity to open. The second test runs with no fake
 * engine and expects the screen to stay open and save nothing.
 */
package com.z.a3.search2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dfz.ffmpeg.FFmpegCmd;
import com.m1.d.WebPageHandler;
import com.talvanix.chopaaccessib.R;
import com.z.a3.search.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import unnamed.AudioFormat;
import unnamed.AudioToolsFragment;
import unnamed.ComposeType;
import unnamed.ConfigHolder5;
import unnamed.ListItem2;
import unnamed.OutputFiles;
import unnamed.TabPagerBinding;

@RunWith(RobolectricTestRunner.class)
public class ExtractActivityTest {

    /** The screen's storage permission is a hidden string (empty here): granted, as a user would. */
    private static Application appWithStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("");
        return app;
    }

    @After
    public void noEngine() {
        // Clears the engine after every test, so a fake set in one test cannot reach another.
        FFmpegCmd.engine = null;
    }

    @Test
    public void extractsTheAudioOfAPickedVideoInTheChosenFormatSavesAndScansIt() throws Exception {
        Application app = appWithStorage();
        File video = new File(app.getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[1024]);
        }
        // Gives the video a 10 000 ms fake duration under its file path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        File expected = new File(OutputFiles.root(), "clip.wav");
        FFmpegCmd.engine = commands -> {
            try {
                // Returns 0 only if the file was newly created. A leftover clip.wav, or an
                // IOException, makes the run return 1.
                return expected.createNewFile() ? 0 : 1;
            } catch (IOException e) {
                return 1;
            }
        };

        // The main screen's tools tab opens the screen.
        ConfigHolder5.getStore().setAgreed(true);
        WebPageHandler main = Robolectric.buildActivity(WebPageHandler.class).setup().get();
        int tools = 0;
        // Walks the fragment list to the tools fragment; if there is none, get throws and the test
        // fails.
        while (!(main.getFragmentList().get(tools) instanceof AudioToolsFragment)) {
            tools++;
        }
        ((TabPagerBinding) main.binding).viewPager.setCurrentItem(tools);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.cl_audio_extract).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ExtractActivity.class.getName(), opened.getComponent().getClassName());
        ExtractActivity activity = Robolectric.buildActivity(ExtractActivity.class, opened).setup().get();
        // The progress view is expected to show while the screen waits for its video list.
        assertEquals(View.VISIBLE, activity.binding.progressView.getVisibility());
        // The format choices fill listLayout with five children; child 1 is the one that selects
        // WAV.
        assertEquals(5, activity.binding.listLayout.getChildCount());

        // The video list, as the loader hands it to the screen.
        activity.getItemAdapter().submitList(Collections.singletonList(new ListItem2(video.getPath(), "clip", 1024, 0, "", 0)));
        // Hides the empty state, as the loader would after delivering a non-empty list.
        activity.setEmptyVisible(false);
        RecyclerView list = activity.binding.recyclerView;
        // The height is fixed at 1920 so row 0 is laid out and has a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // After a video is picked, the confirm button is expected to be selected.
        assertTrue(activity.binding.confirmButton.isSelected());

        activity.binding.confirmButton.performClick();
        // Confirming the pick moves the screen into EDITOR mode, where the format list applies.
        assertEquals(ExtractActivity.PickerMode.EDITOR, activity.getPickerState());
        activity.binding.listLayout.getChildAt(1).performClick();
        assertEquals(AudioFormat.WAV, activity.getAudioFormat());

        activity.binding.actionText.performClick();
        // Waits at most 200 × 10 ms = 2 s of real time for the extraction to finish the screen.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        assertTrue(expected.exists());
        boolean scanned = false;
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            // The run counts as scanned if any broadcast carries the output file's URI as its
            // data.
            scanned |= Uri.fromFile(expected).equals(broadcast.getData());
        }
        assertTrue(scanned);
        // After saving, the screen is expected to open SearchActivity.
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedRunKeepsTheScreenAndSavesNothing() throws Exception {
        Application app = appWithStorage();
        File video = new File(app.getFilesDir(), "other.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[16]);
        }
        // Built straight from createIntent with the AUDIO_EXTRACT type, skipping the main screen.
        ExtractActivity activity = Robolectric.buildActivity(ExtractActivity.class,
                ExtractActivity.createIntent(app, ComposeType.AUDIO_EXTRACT)).setup().get();
        // Sets the selected video directly instead of going through the list.
        activity.setSelectedItem(new ListItem2(video.getPath(), "other", 16, 0, "", 0));
        // noEngine has cleared the engine after any earlier test, and nothing sets it here.
        activity.binding.actionText.performClick();
        // A single 100 ms pause followed by an idle gives the run time to end before the checks.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(!activity.isFinishing());
        assertTrue(!new File(OutputFiles.root(), "other.mp3").exists());
    }
}
