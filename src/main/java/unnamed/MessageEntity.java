/*
 * Empty type passed to MessageHandler.onMessage.
 */
package unnamed;

public class MessageEntity {
}
