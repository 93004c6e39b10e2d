package unnamed;

/**
 * The event that an ad view reports when it is shown.
 */
public class AdEventBuilder {
}
