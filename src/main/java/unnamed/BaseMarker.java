package unnamed;

/**
 * A running job that the code keeps so that it can cancel it later.
 */
public interface BaseMarker {
}
