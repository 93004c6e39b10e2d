package unnamed;

/**
 * A class with no fields or methods; instances carry only their type.
 */
public class ReadyState {
}
