/*
 * Empty final class whose only role is implementing ValueHolderImpl.ResourceDescriber.
 */
package unnamed;

public final class AppCustomController implements ValueHolderImpl.ResourceDescriber {
}
