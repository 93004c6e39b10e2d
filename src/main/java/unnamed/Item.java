package unnamed;

/** An entry of the config's item list. */
public class Item {
}
