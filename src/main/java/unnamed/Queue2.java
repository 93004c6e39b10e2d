package unnamed;

/** The config's queue settings. */
public class Queue2 {
}
