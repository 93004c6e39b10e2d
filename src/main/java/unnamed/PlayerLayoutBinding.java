/*
 * Holds typed references to the player screen's views, so code can reach the cover, the previous,
 * next and play buttons, the seek bar, both time labels and the control panel without looking them
 * up; getRoot exposes the top-level layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ui.tabs.widget.CustomView;

public final class PlayerLayoutBinding implements ViewBinding {
    // 根布局视图
    public final ConstraintLayout rootView;
    public final ImageView coverImage;
    public final CustomView controlPanel;
    public final TextView currentTime;
    public final ImageView nextButton;
    public final ImageView playButton;
    public final SeekBar progressBar;
    public final ImageView prevButton;
    public final TextView totalTime;

    /**
     * Arguments map by position: the first ConstraintLayout is the root, ImageViews one to four
     * are cover, previous, next and play, and the two TextViews are current then total time; the
     * other arguments are not stored.
     */
    public PlayerLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout, ConstraintLayout constraintLayout3, SeekBar seekBar, CustomView customView, TextView textView, TextView textView2) {
        // 根布局视图
        this.rootView = constraintLayout;
        this.coverImage = imageView;
        this.prevButton = imageView2;
        this.nextButton = imageView3;
        this.playButton = imageView4;
        this.progressBar = seekBar;
        this.controlPanel = customView;
        this.currentTime = textView;
        this.totalTime = textView2;
    }

    @Override
    // 实现ViewBinding接口的getRoot方法，返回根布局视图
    public View getRoot() {
        return rootView;
    }
}
