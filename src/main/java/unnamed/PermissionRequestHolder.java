/*
 * PermissionRequestCallback implementation whose constructor keeps neither argument and holds no
 * state.
 */
package unnamed;

import com.blankj.utilcode.util.UtilsTransActivity;

public class PermissionRequestHolder implements PermissionRequestCallback {
  public PermissionRequestHolder(PermissionRequest.TransActivityDelegate delegate, UtilsTransActivity activity) {}
}
