/*
 * Receives the Activity through its single method, bindActivity.
 */
package unnamed;

import android.app.Activity;

/** A native ad that needs the activity it shows in. */
public interface ActivityAware {

    void bindActivity(Activity activity);
}
