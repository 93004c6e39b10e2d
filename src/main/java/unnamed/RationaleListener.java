/*
 * Handles a permission rationale request from PermissionUtils.
 */
package unnamed;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

/** A permission refused once is asked again; the pending explanation stays until the answer. */
public class RationaleListener implements PermissionUtils.OnRationaleListener {
    public final PermissionManager manager;

    public RationaleListener(PermissionManager manager) {
        this.manager = manager;
    }

    @Override
    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // again(true) resumes the request at once, and this listener shows nothing of its own.
        shouldRequest.again(true);
    }
}
