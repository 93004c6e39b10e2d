package unnamed;

/* Holds the shared AdManager instance. */
public class AdRequestParams2 {
    public static final AdManager instance = new AdManager();
}
