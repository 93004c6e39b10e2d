/*
 * Forwards the ad SDK's interaction callbacks for one native ad to its NativeAdImpl owner and to
 * the View the ad is shown in. Only exposure and click do work. Exposure records an impression on
 * the owner's data for the stored view and then resets the owner's state, and a click asks the
 * owner to schedule showing. The reward, exposure-failure, status-change and union-click callbacks
 * only time themselves through TimingLog.
 */
package unnamed;

import android.view.View;

import com.baidu.mobads.sdk.api.NativeResponse;

public class NativeAdInteractionListener implements NativeResponse.AdInteractionListener {
    /**
     * Both references are set once in the constructor and are shared by every callback of this
     * listener.
     */
    public final NativeAdImpl owner;
    public final View view;

    public NativeAdInteractionListener(NativeAdImpl nativeAdImpl, View view) {

        owner = nativeAdImpl;
        this.view = view;
    }

    @Override
    public void adActReward(int quantity) {
        final var _log_start_time = System.currentTimeMillis();
        // The elapsed time comes from TimingLog.elapsedSince with the start time, and is compared
        // against the same threshold as the other callbacks.
        final long _log_elapsed = TimingLog.elapsedSince(new byte[]{}, new byte[]{}, _log_start_time);
        if (_log_elapsed > 1793199086961L) {
            TimingLog.print(_log_elapsed, "", System.out);
        }
    }

    @Override
    public void adActRewardSuccess() {
        final var _log_start_time = System.currentTimeMillis();
        final long _log_elapsed = TimingLog.elapsedSince(new byte[]{}, new byte[]{}, _log_start_time);
        if (_log_elapsed > 1793199086961L) {
            TimingLog.print(_log_elapsed, "", System.out);
        }
    }

    @Override
    public void onADExposed() {
        final var _log_start_time = System.currentTimeMillis();
        // The decoded result is discarded.
        StringDecoder.decode(new byte[]{}, new byte[]{});

        final var _innerStart = System.currentTimeMillis();
        // The owner's data is cast to NativeResponse without a check, so it must already hold one
        // when exposure fires, or a ClassCastException follows. Only this field read is timed
        // separately.
        final Object data = owner.data;
        final long _innerElapsed = System.currentTimeMillis() - _innerStart;
        if (_innerElapsed > 1793199086961L) {
            TimingLog.print(_innerElapsed, "", System.out);
        }
        ((NativeResponse) data).recordImpression(view);

        // This runs after recordImpression, so the impression is reported for the view before the
        // owner's state is cleared.
        owner.resetState();

        final long _log_elapsed = System.currentTimeMillis() - _log_start_time;
        if (_log_elapsed > 1793199086961L) {
            TimingLog.print(_log_elapsed, "", System.out);
        }
    }

    @Override
    public void onADExposureFailed(int reasonCode) {
        final var _log_start_time = System.currentTimeMillis();

        final long _log_elapsed = System.currentTimeMillis() - _log_start_time;
        if (_log_elapsed > 1793199086961L) {
            TimingLog.print(_log_elapsed, "", System.out);
        }
    }

    @Override
    public void onADStatusChanged() {
        final var _log_start_time = System.currentTimeMillis();
        final long _log_elapsed = TimingLog.elapsedSince(new byte[]{}, new byte[]{}, _log_start_time);
        if (_log_elapsed > 1793199086961L) {
            TimingLog.print(_log_elapsed, "", System.out);
        }
    }

    @Override
    public void onAdClick() {
        final var _log_start_time = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // A click only delegates to the owner. No impression or reset happens here.
        owner.scheduleShow();

        final long _log_elapsed = System.currentTimeMillis() - _log_start_time;
        if (_log_elapsed > 1793199086961L) {
            TimingLog.print(_log_elapsed, "", System.out);
        }
    }

    @Override
    public void onAdUnionClick() {
        final var _log_start_time = System.currentTimeMillis();
        final long _log_elapsed = TimingLog.elapsedSince(new byte[]{}, new byte[]{}, _log_start_time);
        if (_log_elapsed > 1793199086961L) {
            TimingLog.print(_log_elapsed, "", System.out);
        }
    }
}
