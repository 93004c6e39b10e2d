/*
 * Splits a comma-separated permission string into an array of names.
 */
package unnamed;

import android.text.TextUtils;

/** A list of permissions written as one comma-separated string. */
public final class PermissionSplitter {

    private PermissionSplitter() {
    }

    public static String[] split(String permissions) {
        // Null or empty input gives an empty array instead of one empty entry. Entries are not
        // trimmed.
        if (TextUtils.isEmpty(permissions)) {
            return new String[0];
        }
        return permissions.split(",");
    }
}
