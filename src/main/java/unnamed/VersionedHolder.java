/*
 * Mutable pair of an int version and a value. Both fields are public, so the getters are not the
 * only way to reach them. Each getter copies its field, measures the time taken and logs that time
 * only above a fixed threshold.
 */
package unnamed;

public class VersionedHolder<T> {

  public int version;
  public T value;

  /**
   * This constructor leaves version at 0 and value null, the Java defaults.
   */
  public VersionedHolder() {
  }

  public VersionedHolder(final int version) {
    this.version = version;
    this.value = null;
  }

  public VersionedHolder(final int version, final T value) {
    this.version = version;
    this.value = value;
  }

  public T getValue() {
    long startTime = System.currentTimeMillis();
    T value = this.value;
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1793199086715l) {
          TimingLogger.log(endTime, "", System.out);
      }
      return value;
  }

  public int getVersion() {
    long startTime = System.currentTimeMillis();
    int version = this.version;
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1793199086715l) {
          TimingLogger.log(endTime, "", System.out);
      }
      return version;
  }
}
