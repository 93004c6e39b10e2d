package unnamed;

/** What the GroMore adapter's start hands to the GDT start listener ({@link GdtStartListener}); it reads nothing of it. */
public class InitContext {
}
