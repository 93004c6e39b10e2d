/*
 * Click handler that shows the history view and hides the empty view of a HistoryPanel, then
 * reports the click to the Sensors Data auto-track helper.
 */
package unnamed;

import android.view.View;

import com.app.sdk.ui.webbridge.HistoryPanel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ViewClickListener implements View.OnClickListener {
    public final HistoryPanel binding;

    public ViewClickListener(HistoryPanel viewBinding) {
        this.binding = viewBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HistoryPanel binding = this.binding;
        long startMs = System.currentTimeMillis();
        binding.historyView.setVisibility(0);
        // Visibility 4 is INVISIBLE, so the empty view keeps its layout space instead of
        // collapsing as GONE would.
        binding.emptyView.setVisibility(4);
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1793199080389L) {
            TimingLogger.log(cost, "", System.out);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
