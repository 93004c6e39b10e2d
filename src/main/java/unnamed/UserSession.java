/*
 * Reads the session from the UserAccountApi that ServiceLocator returns. When none is registered,
 * the user counts as signed out and has no token. isGuest negates isLoggedIn, and getToken returns
 * the accessToken of the account's UserInfo, or null if any step is missing.
 */
package unnamed;

import com.a1.p.base.beans.UserInfo;

/**
 * The user's session, as the account service (UserAccountApi) keeps it: a guest is a user who has not signed in.
 */
public final class UserSession {

    private UserSession() {
    }

    public static boolean isLoggedIn() {
        UserAccountApi account = ServiceLocator.get(UserAccountApi.class);
        return account != null && account.isLoggedIn();
    }

    public static boolean isGuest() {
        return !isLoggedIn();
    }

    public static String getToken() {
        UserAccountApi account = ServiceLocator.get(UserAccountApi.class);
        UserInfo info = account == null ? null : account.getUserInfo();
        return info == null ? null : info.accessToken;
    }
}
