package unnamed;

/** A path of layer and content names that picks parts of an animation. */
public class KeyPath {
}
