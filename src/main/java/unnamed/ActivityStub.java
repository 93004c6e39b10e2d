/*
 * Declares a prepare hook that accepts an Activity and does nothing with it.
 */
package unnamed;

import android.app.Activity;

public class ActivityStub {

    public void prepare(Activity activity) {}
}
