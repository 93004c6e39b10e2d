/*
 * Holds one user id string, null until setUserId is called; getUserId returns it unchanged.
 */
package unnamed;

/**
 * The signed-in user's id, as a sign-in answers it to the page.
 */
public class UserIdRequest {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
