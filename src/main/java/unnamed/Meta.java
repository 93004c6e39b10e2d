package unnamed;

/** The config's extra description. */
public class Meta {
}
