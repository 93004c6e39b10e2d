/*
 * Holds a FragmentHost as a FragmentProvider and names that host in its string form.
 */
package unnamed;

public class ResourceDescriber implements FragmentProvider {
    /**
     * 所属的 Fragment
     */
    public final FragmentHost outer;

    public ResourceDescriber(FragmentHost outer) {
        this.outer = outer;
    }

    @Override
    public String toString() {
        return super.toString() + "{" + "fragment=" + outer + "}";
    }

}
