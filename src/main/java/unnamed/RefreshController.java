package unnamed;

/** The refresh layout that a content is linked into. */
public interface RefreshController {
}
