/*
 * Holds direct references to the views of one content panel, following the ViewBinding contract,
 * so callers reach each view through a field instead of looking it up. The constructor is the only
 * way to build it: it receives every view already resolved and stores each one in a public final
 * field. getRoot returns the root ConstraintLayout. Because the fields are final, the set of views
 * is fixed for the life of the binding. Several fields are second names for a view that another
 * field also holds, so a change made through either name shows on the same view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ui.tabs.StatusBarView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.widget.view.text.StyledTextView;
import com.z.app.search2.video.TextureVideoView;

public final class ContentPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final StyledTextView dialogView;
    @NonNull
    public final BLLinearLayout bottomBar;
    @NonNull
    public final BLTextView actionText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final BLImageView closeButton;
    @NonNull
    public final AppCompatImageView loadingIcon;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final StyledTextView statusView;
    @NonNull
    public final BLEditText searchInput;
    @NonNull
    public final ConstraintLayout footerLayout;
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final StyledTextView progressView;
    @NonNull
    public final BLTextView subtitleText;
    @NonNull
    public final BLLinearLayout toolbar;
    @NonNull
    public final BLImageView sendButton;
    @NonNull
    public final StyledTextView overlayView;
    @NonNull
    public final AppCompatImageView thumbImage;
    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final BLTextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextureVideoView nativeAdView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final StyledTextView secondaryView;
    @NonNull
    public final BLImageView refreshButton;
    @NonNull
    public final BLTextView confirmButton;
    @NonNull
    public final ConstraintLayout audioFormat;
    @NonNull
    public final ImageView checkPermission;
    @NonNull
    public final StyledTextView footerView;

    /**
     * Arguments are not in field order. rootView becomes rootLayout, and most of the others are
     * stored under their own names. Four arguments are also stored a second time under another
     * field name, as noted below.
     */
    public ContentPanelBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView titleText, @NonNull ConstraintLayout contentLayout, @NonNull StyledTextView progressView, @NonNull BLEditText searchInput, @NonNull StatusBarView tabBar,
                                @NonNull BLLinearLayout bottomBar, @NonNull BLImageView sendButton, @NonNull AppCompatImageView loadingIcon, @NonNull BLImageView closeButton, @NonNull ConstraintLayout headerLayout, @NonNull LinearLayout listLayout,
                                @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout emptyLayout, @NonNull RecyclerView recyclerView, @NonNull BLLinearLayout toolbar, @NonNull AppCompatSeekBar seekBar, @NonNull AppCompatImageView thumbImage, @NonNull ImageView imageView,
                                @NonNull StyledTextView headerView, @NonNull StyledTextView secondaryView, @NonNull BLTextView subtitleText, @NonNull StyledTextView footerView, @NonNull BLTextView actionText, @NonNull StyledTextView overlayView, @NonNull StyledTextView dialogView, @NonNull StyledTextView statusView, @NonNull FrameLayout adContainer, @NonNull TextureVideoView nativeAdView) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.progressView = progressView;
        this.searchInput = searchInput;
        this.bottomBar = bottomBar;
        this.sendButton = sendButton;
        this.loadingIcon = loadingIcon;
        this.closeButton = closeButton;
        this.headerLayout = headerLayout;
        this.listLayout = listLayout;
        this.footerLayout = footerLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.seekBar = seekBar;
        this.thumbImage = thumbImage;
        this.secondaryView = secondaryView;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.overlayView = overlayView;
        this.dialogView = dialogView;
        this.statusView = statusView;
        this.adContainer = adContainer;
        this.nativeAdView = nativeAdView;
        // refreshButton is the same BLImageView passed as sendButton, so a listener or visibility
        // set through one name applies to the other.
        this.refreshButton = sendButton;
        // confirmButton is the titleText view itself, so text or state changed through
        // confirmButton changes the title too.
        this.confirmButton = titleText;
        // audioFormat refers to the emptyLayout ConstraintLayout passed in, not to a separate
        // layout.
        this.audioFormat = emptyLayout;
        // checkPermission holds the ImageView passed as imageView, and it is the only field that
        // refers to that view.
        this.checkPermission = imageView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This is the rootView argument from the constructor, the top of the bound hierarchy that
        // a caller attaches or sets as content.
        return rootLayout;
    }


}
