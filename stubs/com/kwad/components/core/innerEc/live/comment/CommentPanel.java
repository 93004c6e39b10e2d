// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.core.innerEc.live.comment.CommentPanel: the comment list: its presenter and its host fragment.
package com.kwad.components.core.innerEc.live.comment;

import android.util.Log;
import androidx.fragment.app.Fragment;
import com.kwad.components.offline.api.core.adInnerEc.longconnection.ServerException;

public class CommentPanel {
    private final Presenter presenter = new Presenter();
    private final Host host;

    public CommentPanel(Fragment fragment) {
        host = new Host(fragment);
    }

    public static Presenter getPresenter(CommentPanel panel) {
        return panel.presenter;
    }

    public static Host getHost(CommentPanel panel) {
        return panel.host;
    }

    public static class Presenter {
        public final ErrorHandler errorHandler = e -> Log.w("KsAdSDK", "chat", e);
    }

    public interface ErrorHandler {
        void handleError(ServerException e);
    }

    public static class Host {
        public final Fragment fragment;

        Host(Fragment fragment) {
            this.fragment = fragment;
        }
    }
}
