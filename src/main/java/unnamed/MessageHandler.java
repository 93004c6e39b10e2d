/*
 * Single-method callback that receives a MessageEntity.
 */
package unnamed;

public interface MessageHandler {
    void onMessage(MessageEntity messageEntity);
}
