/*
 * Fires once the countdown ends and tells the helper whether the session is usable.
 */
package com.lorradex.action;

import android.os.CountDownTimer;

import com.lorradex.app.AppState;

public class CountdownHelper$1 extends CountDownTimer {

    public final CountdownHelper helper;

    public CountdownHelper$1(CountdownHelper helper, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.helper = helper;
    }

    /**
     * Intermediate ticks are ignored; only the finish matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // A missing session counts as active, so true is reported unless a session exists and is
        // inactive.
        if (AppState.getSession() == null || AppState.getSession().isActive()) {
            CountdownHelper.onCountdownEnd(this.helper, true);
        } else {
            CountdownHelper.onCountdownEnd(this.helper, false);
        }
    }
}
