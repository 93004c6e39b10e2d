/*
 * Turns a permission result's granted and denied lists into the four-list onResult call on the
 * stored callback.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.h.app.guide.PermissionGuideOverrideActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionRequester implements ResultCallback3 {

	public final FragmentActivity activity;

	public final RequestCallback callback;

	public PermissionRequester(RequestCallback callback, FragmentActivity activity) {
		this.callback = callback;
		this.activity = activity;
	}

	public final void requestPermissions(boolean allGranted, List grantedList, List deniedList) {
		String guideKey = PermissionGuideOverrideActivity.GUIDE_KEY;

		if (callback != null) {
			List<String> noOnceDenied = new ArrayList<>();
			// Keeps the denied permissions for which the activity reports no rationale. For
			// example, denied CAMERA and LOCATION with a rationale only for CAMERA gives
			// [LOCATION].
			for (String permission : (List<String>) deniedList) {
				if (!activity.shouldShowRequestPermissionRationale(permission)) {
					noOnceDenied.add(permission);
				}
			}

			((PermissionRequester$1) callback).onResult(allGranted, grantedList, deniedList, noOnceDenied);
		}
	}

}
