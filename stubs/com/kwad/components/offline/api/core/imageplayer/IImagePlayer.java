// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.offline.api.core.imageplayer.IImagePlayer: the offline API's image player.
package com.kwad.components.offline.api.core.imageplayer;

import android.content.Context;
import android.widget.FrameLayout;
import com.kwad.components.offline.api.core.video.listener.OfflineMediaPlayStateListener;
import java.util.List;

public interface IImagePlayer {
    void destroy();

    FrameLayout getImagePlayerView(Context context);

    void pause();

    void play();

    void prepareToPlay();

    void registerMediaPlayStateListener(OfflineMediaPlayStateListener listener);

    void resume();

    void setDuration(long seconds);

    void setEnableCache(boolean enable);

    void setHorizontalGravity(int gravity);

    void setImageResize(int resize);

    void setRadius(float topLeft, float topRight, float bottomLeft, float bottomRight);

    void setSpeed(float speed);

    void setURLs(List<String> urls);

    void setVerticalGravity(int gravity);

    void stop();

    void unregisterMediaPlayStateListener(OfflineMediaPlayStateListener listener);
}
