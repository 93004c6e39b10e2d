// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.core.player.MediaPlayerCore: the image player: its view, its state and its listeners.
package com.kwad.components.core.player;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.kwad.components.core.video.VideoPlayListener;
import com.kwad.sdk.function.Consumer2;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaPlayerCore {
    private final List<VideoPlayListener> listeners = new CopyOnWriteArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private FrameLayout view;
    private ImageView imageView;
    private long durationMillis;
    private float speed = 1f;
    private boolean playing;

    public static long getPlayer(MediaPlayerCore core) {
        return core.durationMillis;
    }

    public FrameLayout getImagePlayerView(Context context) {
        if (view == null) {
            view = new FrameLayout(context);
            imageView = new ImageView(context);
            view.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        }
        return view;
    }

    public void registerPlayListener(VideoPlayListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterPlayListener(VideoPlayListener listener) {
        listeners.remove(listener);
    }

    private void notify(Consumer2<VideoPlayListener> callback) {
        for (VideoPlayListener listener : listeners) {
            callback.accept(listener);
        }
    }

    public void play() {
        playing = true;
        notify(new PlayingCallback(this));
    }

    public void resume() {
        play();
    }

    public void pause() {
        if (playing) {
            playing = false;
            notify(new PausedCallback(this));
        }
    }

    public void stop() {
        pause();
    }

    public void destroy() {
        stop();
        listeners.clear();
    }

    public void setDurationMillis(long millis) {
        durationMillis = millis;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setURLs(List<String> list) {
        urls.clear();
        if (list != null) {
            urls.addAll(list);
        }
    }

    public void setImageScaleType(ImageView.ScaleType type) {
        if (imageView != null) {
            imageView.setScaleType(type);
        }
    }

    public void setHorizontalGravity(int gravity) {
    }

    public void setVerticalGravity(int gravity) {
    }

    public void setRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
    }
}
