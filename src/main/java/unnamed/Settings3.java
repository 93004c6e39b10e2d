/*
 * An outer class holding the empty nested class Setting; neither has members.
 */
package unnamed;

public class Settings3 {
    public static class Setting {
    }
}
