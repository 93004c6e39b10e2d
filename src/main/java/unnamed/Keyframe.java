/*
 * Mutable data holder whose fields all start non-null: frame 0, the strings empty, hold false.
 */
package unnamed;

public class Keyframe {
    public Integer frame = 0;
    public String comment = "";
    public String label = "";
    public String nextValue = "";
    public boolean hold = false;
    public String value = "";
    public String endValue = "";
}
