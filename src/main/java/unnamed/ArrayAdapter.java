/*
 * Each implementation covers one array type, so a pool can make and measure arrays without knowing
 * the type.
 */
package unnamed;

/** Makes and weighs the arrays of one type that an array pool keeps. */
public interface ArrayAdapter<T> {

    T newArray(int length);

    int getSize(T array);

    String getTag();

    int getPoolCount();
}
