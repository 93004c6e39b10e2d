/*
 * Base type whose subclasses define updChildCons for a proposal object.
 */
package unnamed;

/** An operation that other threads may help to finish: whoever decides first fixes its result. */
public abstract class OperationDescriptor {

    public abstract Object updChildCons(Object proposal);
}
