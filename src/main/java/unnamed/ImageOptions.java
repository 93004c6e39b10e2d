package unnamed;

/** Options applied to a request; new ones change nothing. */
public class ImageOptions {
}
