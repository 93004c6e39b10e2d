/*
 * Runnable that asks the stored activity for every permission held in
 * PermissionRequest.ResourceDescriber.permissions.
 */
package unnamed;

import com.blankj.utilcode.util.UtilsTransActivity;

public class PermissionRequestRunnable implements Runnable {
  public final UtilsTransActivity activity;
  
  public PermissionRequestRunnable(PermissionRequest.TransActivityDelegate delegate, UtilsTransActivity utilsTransActivity) {
    this.activity = utilsTransActivity;
  }
  
  @Override
  public void run() {
    // The collection is copied into a String array because requestPermissions takes an array, and
    // request code 1 comes back in the activity's result callback.
    this.activity.requestPermissions((String[])PermissionRequest.ResourceDescriber.permissions.toArray(new String[0]), 1);
  }
}
