package unnamed;

import android.app.Activity;

import com.app.base.common.ui.CallbackActivity;

import java.util.List;

public final class ResultFinisher implements ResultCallback3 {

    public final CallbackActivity host;

    public ResultFinisher(CallbackActivity host) {
        this.host = host;
    }

    @Override
    public final void onResult(boolean model, List resultList, List configList) {
        Activity activity = host;
        // Look up the pending callback registered under the id passed in the intent, then close the activity
        CallbackActivity.AdSession ad = CallbackActivity.PENDING_CALLBACKS.remove(activity.getIntent().getLongExtra(CallbackActivity.EXTRA_CALLBACK_ID, 0));
        activity.finish();
        if (ad != null) {
            ad.onResult(model, resultList, configList);
        }
    }
}
