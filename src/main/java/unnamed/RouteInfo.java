/*
 * A callback that takes a success flag and a device id string.
 */
package unnamed;

/** Told how the start went: whether the device was registered, with its id. */
public interface RouteInfo {
    void dispatch(boolean success, String deviceId);
}
