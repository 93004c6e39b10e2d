/*
 * Single-method contract taking a UtilsTransActivity, a list of strings and a
 * PermissionRequestCallback.
 */
package unnamed;

import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

public interface WeightedLabel {
  void ResourceDescriber(UtilsTransActivity paramUtilsTransActivity, List<String> paramList, PermissionRequestCallback paramPermissionRequestCallback);
}
