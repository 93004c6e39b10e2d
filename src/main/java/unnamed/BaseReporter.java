package unnamed;

import android.content.Context;

/**
 * A reporter that sends its reports to the app's server as JSON requests.
 */
public class BaseReporter {

    public final Context context;

    public BaseReporter(Context context) {
        this.context = context;
    }

    public RequestHandle createRequest() {
        return new RequestHandle(context);
    }
}
