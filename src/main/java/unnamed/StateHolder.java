/*
 * One setter only; the interface offers no way to read the tag back.
 */
package unnamed;

/** The loading state of a tier ({@link LogSink}). */
public interface StateHolder {

    void setTag(String tag);
}
