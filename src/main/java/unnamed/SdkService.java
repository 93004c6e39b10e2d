package unnamed;

/** The service class that a config names for the SDK's background work. */
public interface SdkService {
}
