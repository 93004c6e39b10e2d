/*
 * Relays lifecycle start and stop events to ProcessLifecycleTracker. On start it turns the
 * tracker's static enabled switch on and notifies listeners with true; on stop it turns the switch
 * off and notifies them with false.
 */
package com.a1.p.adcore.global;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import unnamed.ProcessLifecycleTracker;
import unnamed.TimingLogger;

public class ProcessLifecycleObserver$1 implements LifecycleObserver {

  /**
   * Fixed at construction and passed to notifyListeners on every event.
   */
  public final ProcessLifecycleTracker tracker;

  public ProcessLifecycleObserver$1(ProcessLifecycleTracker tracker) {
    this.tracker = tracker;
  }

  /**
   * The switch is flipped before listeners are notified, so they run after the new state is in
   * place.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public void onAppBackground() {

    final long start = System.currentTimeMillis();

    ProcessLifecycleTracker.setEnabled(false);

    ProcessLifecycleTracker.notifyListeners(tracker, false);

    final long deltaTime = System.currentTimeMillis() - start;

    if (deltaTime > 1793199080315L) {

      TimingLogger.logTime(deltaTime, "", System.out);

    }

  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onAppForeground() {

    final long start = System.currentTimeMillis();

    ProcessLifecycleTracker.setEnabled(true);

    ProcessLifecycleTracker.notifyListeners(tracker, true);

    final long deltaTime = System.currentTimeMillis() - start;

    if (deltaTime > 1793199080315L) {

      TimingLogger.logTime(deltaTime, "", System.out);

    }

  }
}
