/*
 * Declares the contract for a controllable task without implementing it. Callers drive its
 * lifecycle through start, pause, resume, cancel, stop and reset, and query its state through
 * flags, counters and timestamps. Timing settings cover timeout, deadline, interval and offset,
 * along with retry count and looping. Listeners, callbacks and observers attach to it, parameters
 * can be replaced or merged, and TaskFilter values are tested or removed. Every member is
 * abstract, so all behaviour and any required call order belong to the implementing class.
 */
package com.lorradex.core;

import com.lorradex.config.TaskConfig;
import com.lorradex.filter.TaskFilter;

import java.util.Map;

public interface TaskController {
    long getStartTime();

    boolean isPaused();

    void setRetryCount(int retryCount);


    void setTimeout(long timeout);

    void addListener(Listener listener);

    void addCallback(Callback callback);

    void addObserver(Observer observer);

    void setParams(Map<String, Object> params);

    void setEnabled(boolean enabled);

    void setEnabledWithCode(boolean enabled, int code);

    boolean accept(TaskFilter filter);

    void pause();

    int getState();

    TaskConfig getConfig();

    void start();

    long getElapsed();

    TaskSource getSource();

    void setActive(boolean active);

    boolean isActive();

    void setDeadline(long deadline);

    void setVisible(boolean visible);

    boolean isVisible();

    void resume();

    void cancel();

    boolean isReady();

    void reset();

    void stop();

    void setInterval(long interval);

    void remove(TaskFilter filter);

    void mergeParams(Map<String, Object> params);

    void setRunning(boolean running);

    void setOffset(long offset);

    void setLoop(boolean loop);

    boolean isLoop();

    int getType();

    boolean isExpired();

    boolean isWaiting();

    boolean isLoaded();

    long getTimestamp();
}
