/*
 * Only a container for the nested ResourceDescriber interface, which has no members.
 */
package unnamed;

public class ValueHolderImpl {
    public interface ResourceDescriber {
    }
}
