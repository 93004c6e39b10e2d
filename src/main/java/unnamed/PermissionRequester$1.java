/*
 * Forwards a permission result to the stored callback, cast to
 * PermissionRequest.PermissionCallback, and then reports selected permission lists through
 * JsCallbackHandler.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public class PermissionRequester$1 implements RequestCallback {

    public final JsCallbackHandler.Callback callback;
    public final long requestTime;

    public PermissionRequester$1(JsCallbackHandler.Callback callback, long requestTime) {
        this.callback = callback;
        this.requestTime = requestTime;
    }

    /**
     * As PermissionRequester fills it, the last list holds denied permissions for which the
     * activity would show no rationale.
     */
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList, List<String> shouldShowRequestPermissionRationaleList) {
        if (null != grantedList && grantedList.size() > 0) {
            ((PermissionRequest.PermissionCallback) callback).onPermissionsGranted(grantedList);
        }
        // The last list is read without a null check, so it must be non-null. It alone can trigger
        // onPermissionsDenied even when deniedList is empty.
        if ((null != deniedList && deniedList.size() > 0) || shouldShowRequestPermissionRationaleList.size() > 0) {
            ((PermissionRequest.PermissionCallback) callback).onPermissionsDenied(shouldShowRequestPermissionRationaleList, deniedList);
        }
        // Throws NullPointerException when no ConfigHolder instance exists, before anything is
        // reported.
        Objects.requireNonNull(ConfigHolder.getInstance());
        // Nothing is reported when a granted permission is tracked. If no list holds a tracked
        // permission, the denied list is reported, or the rationale list when denied is empty.
        // Otherwise every non-empty list is reported.
        if (!JsCallbackHandler.hasTrackedPermission(grantedList)) {
            if (!JsCallbackHandler.hasTrackedPermission(deniedList)
                    && !JsCallbackHandler.hasTrackedPermission(shouldShowRequestPermissionRationaleList)) {
                if (deniedList.size() > 0) { // 权限中有被拒绝的
                    JsCallbackHandler.reportPermissions(deniedList);
                } else if (shouldShowRequestPermissionRationaleList.size() > 0) {
                    JsCallbackHandler.reportPermissions(shouldShowRequestPermissionRationaleList);
                }
            } else {
                if (deniedList.size() > 0) { // 权限中有被拒绝的
                    JsCallbackHandler.reportPermissions(deniedList);
                }
                if (shouldShowRequestPermissionRationaleList.size() > 0) {
                    JsCallbackHandler.reportPermissions(shouldShowRequestPermissionRationaleList);
                }
            }
        }
    }

}
