/*
 * Declares one call that resumes with a value on the given dispatcher object.
 */
package unnamed;

public interface ContinuationHandle<T> {

    void resumeOn(Object dispatcher, T value);
}
