/*
 * Binds the audio tools page's layout to typed fields for the screen that shows it. It keeps the
 * ConstraintLayout root and the four tool tiles, extract, audio-video compose, local music and
 * piano practice, which are the views a caller reaches through this binding. getRoot returns the
 * root to attach.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.ui.tabs.StatusBarView;
import com.ui.tabs.text.TabTextView;

/**
 * The views of the audio tools page: four tool tiles.
 */
public final class AudioToolsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BLConstraintLayout clAudioExtract;
    public final BLConstraintLayout clAudioVideoCompose;
    public final BLConstraintLayout clLocalMusic;
    public final BLConstraintLayout clPianoPractice;

    public AudioToolsBinding(ConstraintLayout rootView, BLConstraintLayout clAudioExtract, BLConstraintLayout clAudioVideoCompose,
                             BLConstraintLayout clLocalMusic, BLConstraintLayout clPianoPractice, StatusBarView fakeStatusBar,
                             AppCompatImageView ivAudioExtract, AppCompatImageView ivAudioExtractArrow, AppCompatImageView ivAudioVideoCompose,
                             AppCompatImageView ivAudioVideoComposeArrow, AppCompatImageView ivLocalMusic, AppCompatImageView ivLocalMusicArrow,
                             AppCompatImageView ivPianoPractice, AppCompatImageView ivPianoPracticeArrow, TabTextView tvAudioExtract,
                             TabTextView tvAudioVideoCompose, TabTextView tvLocalMusic, TabTextView tvPianoPractice,
                             AppCompatImageView viewTopBg) {
        this.rootView = rootView;
        this.clAudioExtract = clAudioExtract;
        this.clAudioVideoCompose = clAudioVideoCompose;
        this.clLocalMusic = clLocalMusic;
        this.clPianoPractice = clPianoPractice;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
