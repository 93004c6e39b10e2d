// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.core.video.DetailVideoView: the video view and its click listener.
package com.kwad.components.core.video;

import android.content.Context;
import android.widget.FrameLayout;

public class DetailVideoView extends FrameLayout {
    public DetailVideoView(Context context) {
        super(context);
    }

    public interface ViewClickListener {
        void onClickRootView();

        void onClickVideoView();
    }
}
