/*
 * A sign-in result arrives either as sendUserId carrying the id or as onFailure with a message.
 */
package unnamed;

/**
 * The page call that a sign-in answers: the bridge hands one to LoginManager, which answers through it.
 */
public interface WebBridge {

    void sendUserId(UserIdRequest request);

    void onFailure(String message);
}
