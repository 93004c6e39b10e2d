/*
 * Binds the shortcut_bridge layout to typed fields so that the ad page can switch between its
 * loading, empty, error and ad views. inflate looks up each view by id once. getRoot hands the
 * FrameLayout to whoever attaches it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.talvanix.chopaaccessib.R;

/**
 * The views of the launcher shortcut's ad page: its first view, the two ad containers, and the loading, empty and
 * error states.
 */
public final class AdViewHolder implements ViewBinding {
    public final FrameLayout rootView;
    public final View firstView;
    public final View loadingView;
    public final View progressView;
    public final ViewGroup adContainer;
    public final ViewGroup secondContainer;
    public final View adView;
    public final View emptyView;
    public final View errorView;

    public AdViewHolder(FrameLayout rootView, View firstView, View loadingView, View progressView, ViewGroup adContainer,
            ViewGroup secondContainer, View adView, View emptyView, View errorView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.loadingView = loadingView;
        this.progressView = progressView;
        this.adContainer = adContainer;
        this.secondContainer = secondContainer;
        this.adView = adView;
        this.emptyView = emptyView;
        this.errorView = errorView;
    }

    public static AdViewHolder inflate(LayoutInflater inflater) {
        // With no parent given, the root's layout params from XML are dropped; the caller supplies
        // them when it adds the root to a container.
        View root = inflater.inflate(R.layout.shortcut_bridge, null, false);
        // The root is cast to FrameLayout, so the layout's top element must be one or this throws
        // ClassCastException. findViewById returns null for an id that the layout lacks, and that
        // null is stored in the field as it is.
        return new AdViewHolder((FrameLayout) root, root.findViewById(R.id.first_view), root.findViewById(R.id.loading_view),
                root.findViewById(R.id.progress_view), root.findViewById(R.id.ad_container),
                root.findViewById(R.id.second_container), root.findViewById(R.id.ad_view), root.findViewById(R.id.empty_view),
                root.findViewById(R.id.error_view));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
