/*
 * Declares an empty class that nests an empty static holder class.
 */
package unnamed;

public class CountdownHost {
    public static class CountdownHolder {
    }
}
