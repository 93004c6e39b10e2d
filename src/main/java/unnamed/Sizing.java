/*
 * Plain mutable holder that pairs a float ratio with an int count.
 */
package unnamed;

public class Sizing {
    public float ratio;
    public int count;
}
