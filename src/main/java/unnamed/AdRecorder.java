package unnamed;

/**
 * The AdEventListener2 that AInitializer binds.
 */
public class AdRecorder implements AdEventListener2 {
}
