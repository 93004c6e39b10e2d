/*
 * Holds the resource group listeners passed in as varargs.
 */
package unnamed;

public final class ResourceDescriber {

    public final ResourceGroup.Listener[] listeners;

    public ResourceDescriber(ResourceGroup.Listener... listeners) {
        this.listeners = listeners;
    }

}
