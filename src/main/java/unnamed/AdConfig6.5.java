/*
 * Empty generic type whose only role is to be a ValueHolder3 of R.
 */
package unnamed;

public class AdConfig6<R> implements ValueHolder3<R> {
}
