/*
 * Callback contract with one method, ResourceDescriber, that receives an Activity.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallback2 {
  void ResourceDescriber(Activity paramActivity);
}
